package com.baidu.navisdk.pronavi.ui.buttoncollect.btnlogic;

/**
 * The 景区介绍 button.
 */
public class ScenicBroadcastLogic extends BaseButtonLogic {
}
