package com.baidu.navisdk.pronavi.ui.buttoncollect.btnlogic;

/**
 * The 停车场 button.
 */
public class ParkLogic extends BaseButtonLogic {
}
