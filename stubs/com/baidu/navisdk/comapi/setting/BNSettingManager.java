// Stand-in for the navigation SDK's settings store (com.baidu.navisdk.comapi.setting.BNSettingManager).
package com.baidu.navisdk.comapi.setting;

public final class BNSettingManager {
    /** Whether the user shows the setting button during guidance. */
    public static volatile boolean settingButtonVisible = true;

    private BNSettingManager() {
    }

    public static boolean isSettingButtonVisible() {
        return settingButtonVisible;
    }
}
