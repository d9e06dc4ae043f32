package com.baidu.navisdk.pronavi.ui.buttoncollect.btnlogic.mab;

import com.baidu.navisdk.pronavi.ui.buttoncollect.btnlogic.BaseButtonLogic;

/**
 * The 主辅路切换 button.
 */
public class MainAuxiliaryRoadLogic extends BaseButtonLogic {
}
