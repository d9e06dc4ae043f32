package com.baidu.navisdk.pronavi.ui.buttoncollect.btnlogic;

/**
 * The 天气 button.
 */
public class WeatherLogic extends BaseButtonLogic {
}
