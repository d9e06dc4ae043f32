// Stand-in for the navigation SDK's build configuration (com.baidu.navisdk.SdkConfig).
package com.baidu.navisdk;

public final class SdkConfig {
    private SdkConfig() {
    }

    /** Voice recognition is part of the build only when the setting stub.navi.asr is true. */
    public static boolean isAsrSupported() {
        return Boolean.getBoolean("stub.navi.asr");
    }
}
