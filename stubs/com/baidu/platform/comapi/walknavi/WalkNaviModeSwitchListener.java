// Stand-in for the Baidu walking navigation SDK's mode switch callback.
package com.baidu.platform.comapi.walknavi;

public interface WalkNaviModeSwitchListener {
    void onSuccess();

    void onFailed();
}
