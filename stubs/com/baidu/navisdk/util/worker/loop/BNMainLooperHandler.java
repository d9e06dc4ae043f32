// Stand-in for the navigation SDK's main-thread handler (com.baidu.navisdk.util.worker.loop.BNMainLooperHandler).
package com.baidu.navisdk.util.worker.loop;

import android.os.Handler;
import android.os.Looper;

public class BNMainLooperHandler extends Handler {
    public BNMainLooperHandler() {
        super(Looper.getMainLooper());
    }
}
