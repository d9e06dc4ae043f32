// Stand-in for the Baidu walking navigation SDK's launch parameters.
package com.baidu.mapapi.walknavi.params;

public class WalkNaviLaunchParam {
    private WalkRouteNodeInfo start;
    private WalkRouteNodeInfo end;
    private int extraNaviMode;

    public WalkNaviLaunchParam startNodeInfo(WalkRouteNodeInfo start) {
        this.start = start;
        return this;
    }

    public WalkNaviLaunchParam endNodeInfo(WalkRouteNodeInfo end) {
        this.end = end;
        return this;
    }

    public WalkNaviLaunchParam extraNaviMode(int extraNaviMode) {
        this.extraNaviMode = extraNaviMode;
        return this;
    }

    public WalkRouteNodeInfo getStartNodeInfo() {
        return start;
    }

    public WalkRouteNodeInfo getEndNodeInfo() {
        return end;
    }
}
