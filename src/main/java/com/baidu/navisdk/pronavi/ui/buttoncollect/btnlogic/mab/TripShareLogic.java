package com.baidu.navisdk.pronavi.ui.buttoncollect.btnlogic.mab;

import com.baidu.navisdk.pronavi.ui.buttoncollect.btnlogic.BaseButtonLogic;

/**
 * The 行程分享 button.
 */
public class TripShareLogic extends BaseButtonLogic {
}
