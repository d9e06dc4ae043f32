package com.baidu.navisdk.pronavi.ui.buttoncollect.btnlogic.mab;

import com.baidu.navisdk.pronavi.ui.buttoncollect.btnlogic.BaseButtonLogic;

/**
 * The 桥上桥下 button.
 */
public class BridgeSwitchLogic extends BaseButtonLogic {
}
