// Stand-in for the Baidu walking navigation SDK's engine init callback.
package com.baidu.mapapi.walknavi.adapter;

public interface IWEngineInitListener {
    void engineInitSuccess();

    void engineInitFail();
}
