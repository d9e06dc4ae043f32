// Stand-in for the navigation SDK's per-module logger (com.baidu.navisdk.util.common.LogModule):
// writes to android.util.Log under the module's tag, at the levels Log.isLoggable allows.
package com.baidu.navisdk.util.common;

import android.util.Log;

public final class LogModule {
    public static final LogModule PRO_NAV = new LogModule("PRO_NAV");

    private final String module;

    private LogModule(String module) {
        this.module = module;
    }

    public boolean isLoggable() {
        return isDebugEnabled();
    }

    public boolean isOpen() {
        return isDebugEnabled();
    }

    public boolean isEnabled() {
        return isDebugEnabled();
    }

    public boolean isDebugEnabled() {
        return Log.isLoggable(module, Log.DEBUG);
    }

    public boolean isErrorEnabled() {
        return Log.isLoggable(module, Log.ERROR);
    }

    public void log(String tag, String msg) {
        debug(tag, msg);
    }

    public void debug(String tag, String msg) {
        Log.d(module, tag + ": " + msg);
    }

    public void e(String tag, String msg) {
        error(tag, msg);
    }

    public void logE(String tag, String msg) {
        error(tag, msg);
    }

    public void error(String tag, String msg) {
        Log.e(module, tag + ": " + msg);
    }
}
