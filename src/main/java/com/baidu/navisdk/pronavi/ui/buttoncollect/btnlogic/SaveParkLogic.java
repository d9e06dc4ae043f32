package com.baidu.navisdk.pronavi.ui.buttoncollect.btnlogic;

/**
 * The 记录车位 button.
 */
public class SaveParkLogic extends BaseButtonLogic {
}
