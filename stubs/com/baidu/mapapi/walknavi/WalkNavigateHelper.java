// Stand-in for the Baidu walking navigation SDK's helper: engine init, route plan, route display
// and a plain guidance view, run by the shared stand-in engine WNavigator at 4.5 km/h.
package com.baidu.mapapi.walknavi;

import android.app.Activity;
import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.walknavi.adapter.IWEngineInitListener;
import com.baidu.mapapi.walknavi.adapter.IWNaviStatusListener;
import com.baidu.mapapi.walknavi.adapter.IWRoutePlanListener;
import com.baidu.mapapi.walknavi.model.WalkNaviDisplayOption;
import com.baidu.mapapi.walknavi.model.WalkRoutePlanError;
import com.baidu.mapapi.walknavi.params.WalkNaviLaunchParam;
import com.baidu.platform.comapi.walknavi.WalkNaviModeSwitchListener;
import com.baidu.platform.comapi.wnplatform.WNavigator;
import com.baidu.platform.comapi.wnplatform.option.EngineOptions;

public class WalkNavigateHelper {
    private static final WalkNavigateHelper INSTANCE = new WalkNavigateHelper();
    private final WNavigator engine = new WNavigator("步行导航");
    private WalkNaviDisplayOption walkNaviDisplayOption = new WalkNaviDisplayOption();
    private IWNaviStatusListener statusListener;
    private int naviMode;

    public static WalkNavigateHelper getInstance() {
        return INSTANCE;
    }

    public boolean isInitEngine() {
        return engine.isInited();
    }

    /**
     * The activity and options are ignored and engineInitFail is never called here, whereas the
     * real helper initialises its navigation engine and reports a failed start through
     * engineInitFail.
     */
    public void initNaviEngine(Activity activity, EngineOptions options, IWEngineInitListener listener) {
        engine.init(listener::engineInitSuccess);
    }

    public void unInitNaviEngine() {
        engine.unInit();
    }

    /**
     * Every failed plan is reported as DISTANCE_LESS_THAN_30M in this stub, whereas the real SDK's
     * error names the actual cause of the failure.
     */
    public void routePlanWithRouteNode(WalkNaviLaunchParam param, IWRoutePlanListener listener) {
        listener.onRoutePlanStart();
        engine.plan(param.getStartNodeInfo().getLocation(),
                param.getEndNodeInfo().getLocation(),
                4.5 / 3.6,
                listener::onRoutePlanSuccess,
                () -> listener.onRoutePlanFail(WalkRoutePlanError.DISTANCE_LESS_THAN_30M));
    }

    public void displayRoutePlanResult(MapView mapView, Object routeOverlayStyle) {
        engine.display(mapView);
    }

    public WalkNaviDisplayOption getWalkNaviDisplayOption() {
        return walkNaviDisplayOption;
    }

    public void setWalkNaviDisplayOption(WalkNaviDisplayOption option) {
        walkNaviDisplayOption = option;
    }

    public View onCreate(Activity activity) {
        return engine.createGuideView(activity, () -> {
            engine.quit();
            if (statusListener != null) statusListener.onNaviExit();
            activity.finish();
        });
    }

    public boolean startWalkNavi(Activity activity) {
        return engine.start();
    }

    public void setWalkNaviStatusListener(IWNaviStatusListener listener) {
        statusListener = listener;
    }

    public void switchWalkNaviMode(Activity activity, int mode, WalkNaviModeSwitchListener listener) {
        naviMode = mode;
        listener.onSuccess();
    }

    /**
     * resume and pause do nothing in this stub, while the real helper passes them on to its
     * guidance view.
     */
    public void resume() {
    }

    public void pause() {
    }

    public void quit() {
        engine.quit();
    }
}
