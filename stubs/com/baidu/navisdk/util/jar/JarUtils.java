// Stand-in for the navigation SDK's resource holder (com.baidu.navisdk.util.jar.JarUtils): the
// embedded SDK resources are merged into the app's, so they come from the running application.
package com.baidu.navisdk.util.jar;

import android.app.Application;
import android.content.res.Resources;

public final class JarUtils {
    private JarUtils() {
    }

    public static Resources getResources() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app.getResources();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
