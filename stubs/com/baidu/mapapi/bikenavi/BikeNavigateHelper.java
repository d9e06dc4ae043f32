// Stand-in for the Baidu riding navigation SDK's helper: engine init, route plan, route display
// and a plain guidance view, run by the shared stand-in engine WNavigator. Bicycle 15 km/h, e-bike 25 km/h.
package com.baidu.mapapi.bikenavi;

import android.app.Activity;
import android.view.View;

import com.baidu.mapapi.bikenavi.adapter.IBEngineInitListener;
import com.baidu.mapapi.bikenavi.adapter.IBNaviStatusListener;
import com.baidu.mapapi.bikenavi.adapter.IBRoutePlanListener;
import com.baidu.mapapi.bikenavi.model.BikeRoutePlanError;
import com.baidu.mapapi.bikenavi.params.BikeNaviLaunchParam;
import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.wnplatform.WNavigator;
import com.baidu.platform.comapi.wnplatform.option.EngineOptions;

public class BikeNavigateHelper {
    private static final BikeNavigateHelper INSTANCE = new BikeNavigateHelper();
    private final WNavigator engine = new WNavigator("骑行导航");
    private IBNaviStatusListener statusListener;

    public static BikeNavigateHelper getInstance() {
        return INSTANCE;
    }

    public boolean isInitEngine() {
        return engine.isInited();
    }

    public void initNaviEngine(Activity activity, EngineOptions options, IBEngineInitListener listener) {
        // Only success is passed on, so engineInitFail is never reported here; the SDK can report
        // an init failure.
        engine.init(listener::engineInitSuccess);
    }

    public void unInitNaviEngine() {
        engine.unInit();
    }

    public void routePlanWithRouteNode(BikeNaviLaunchParam param, IBRoutePlanListener listener) {
        listener.onRoutePlanStart();
        // Any plan failure is reported as DISTANCE_LESS_THAN_30M; the SDK reports the error
        // matching its cause.
        engine.plan(param.getStartNodeInfo().getLocation(),
                param.getEndNodeInfo().getLocation(),
                (param.getVehicle() == 1 ? 25 : 15) / 3.6,
                listener::onRoutePlanSuccess,
                () -> listener.onRoutePlanFail(BikeRoutePlanError.DISTANCE_LESS_THAN_30M));
    }

    public void displayRoutePlanResult(MapView mapView, Object routeOverlayStyle) {
        engine.display(mapView);
    }

    public View onCreate(Activity activity) {
        return engine.createGuideView(activity, () -> {
            engine.quit();
            if (statusListener != null) statusListener.onNaviExit();
            activity.finish();
        });
    }

    public boolean startBikeNavi(Activity activity) {
        return engine.start();
    }

    public void setBikeNaviStatusListener(IBNaviStatusListener listener) {
        statusListener = listener;
    }

    public void resume() {
    }

    public void pause() {
    }

    public void quit() {
        engine.quit();
    }
}
