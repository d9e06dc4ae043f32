// Stand-in for the navigation SDK's day/night style helper (com.baidu.navisdk.ui.util.UiStyleUtils):
// day or night follows the app's night mode.
package com.baidu.navisdk.ui.util;

import android.content.res.Configuration;

import com.baidu.navisdk.util.jar.JarUtils;

public final class UiStyleUtils {
    private UiStyleUtils() {
    }

    public static boolean isDayStyle() {
        int night = JarUtils.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night != Configuration.UI_MODE_NIGHT_YES;
    }

    public static String getString(int resId) {
        return JarUtils.getResources().getString(resId);
    }
}
