// Stand-in for the Baidu navigation SDK's engine manager: init and its callbacks.
package com.baidu.navisdk.adapter;

import android.content.Context;

import com.baidu.navisdk.adapter.struct.BNaviInitConfig;

public interface IBaiduNaviManager {
    interface INaviInitListener {
        void initStart();

        void initSuccess();

        void initFailed(int errCode);

        void onAuthResult(int status, String msg);
    }

    boolean isInited();

    void enableOutLog(boolean enable);

    void init(Context context, BNaviInitConfig config);
}
