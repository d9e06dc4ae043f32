// Stand-in for the Baidu riding navigation SDK's guidance status callback.
package com.baidu.mapapi.bikenavi.adapter;

public interface IBNaviStatusListener {
    void onNaviExit();
}
