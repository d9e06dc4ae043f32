// Stand-in for the Baidu riding navigation SDK's engine init callback.
package com.baidu.mapapi.bikenavi.adapter;

public interface IBEngineInitListener {
    void engineInitSuccess();

    void engineInitFail();
}
