// Stand-in for the Baidu navigation SDK's manager factory: one instance of each manager. Init
// reports initStart then initSuccess at once (no native engine to load); TTS, map, cruiser and
// route-result settings record their calls.
package com.baidu.navisdk.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mapapi.map.MapView;
import com.baidu.navisdk.adapter.struct.BNTTsInitConfig;
import com.baidu.navisdk.adapter.struct.BNaviInitConfig;

public class BaiduNaviManagerFactory {
    private static final NaviManager NAVI = new NaviManager();
    private static final TTSManager TTS = new TTSManager();
    private static final MapManager MAP = new MapManager();
    private static final BNRoutePlanManager ROUTE_PLAN = new BNRoutePlanManager();
    private static final BNRouteResultManager ROUTE_RESULT = new BNRouteResultManager();
    private static final RouteResultSettingManager ROUTE_RESULT_SETTING = new RouteResultSettingManager();
    private static final BNRouteGuideManager ROUTE_GUIDE = new BNRouteGuideManager();
    private static final CruiserManager CRUISER = new CruiserManager();

    public static IBaiduNaviManager getBaiduNaviManager() { return NAVI; }
    public static TTSManager getTTSManager() { return TTS; }
    public static MapManager getMapManager() { return MAP; }
    public static BNRoutePlanManager getRoutePlanManager() { return ROUTE_PLAN; }
    public static BNRouteResultManager getRouteResultManager() { return ROUTE_RESULT; }
    public static RouteResultSettingManager getRouteResultSettingManager() { return ROUTE_RESULT_SETTING; }
    public static BNRouteGuideManager getRouteGuideManager() { return ROUTE_GUIDE; }
    public static CruiserManager getCruiserManager() { return CRUISER; }

    private static final class NaviManager implements IBaiduNaviManager {
        private boolean inited;
        private boolean outLog;

        @Override
        public boolean isInited() {
            return inited;
        }

        @Override
        public void enableOutLog(boolean enable) {
            outLog = enable;
        }

        @Override
        public void init(Context context, BNaviInitConfig config) {
            INaviInitListener listener = config.getNaviInitListener();
            if (listener != null) listener.initStart();
            inited = true;
            if (listener != null) listener.initSuccess();
        }
    }

    public static final class TTSManager {
        private BNTTsInitConfig config;

        public void initTTS(BNTTsInitConfig config) {
            this.config = config;
        }
    }

    /** Holds the map view it adds to the attached container; the route result page draws on it. */
    public static final class MapManager {
        private MapView mapView;

        public void attach(ViewGroup container) {
            if (mapView == null || mapView.getContext() != container.getContext()) {
                mapView = new MapView(container.getContext());
            } else if (mapView.getParent() != null) {
                ((ViewGroup) mapView.getParent()).removeView(mapView);
            }
            container.addView(mapView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        /** Takes the map view out of the container it was attached to, and lets go of it. */
        public void detach(ViewGroup container) {
            if (mapView != null && mapView.getParent() == container) {
                container.removeView(mapView);
                mapView = null;
            }
        }

        MapView getMapView() {
            return mapView;
        }

        public void onResume() {
            if (mapView != null) mapView.onResume();
        }

        public void onPause() {
            if (mapView != null) mapView.onPause();
        }
    }

    public static final class RouteResultSettingManager {
        private int[] routeMargin = {0, 0, 0, 0};

        public void setRouteMargin(int left, int top, int right, int bottom) {
            routeMargin = new int[]{left, top, right, bottom};
        }

        int[] getRouteMargin() {
            return routeMargin;
        }
    }

    public static final class CruiserManager {
        private boolean started;

        /**
         * Nothing in this stub ever sets started, so this is always false, while the real manager
         * reports whether cruise mode is running.
         */
        public boolean isCruiserStarted() {
            return started;
        }

        public void stopCruise() {
            started = false;
        }
    }
}
