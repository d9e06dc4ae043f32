// Stand-in for the Baidu map SDK's route search (a server). One route line from the two nodes:
// great-circle distance times a road detour factor, travelled at a walking or riding speed.
// A node without a location gives AMBIGUOUS_ROURE_ADDR, start equal to end RESULT_NOT_FOUND.
// Results arrive on the main looper.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

public class RoutePlanSearch {
    static final double DETOUR = 1.3;
    static final double WALK_SPEED = 4.5 / 3.6;
    static final double BICYCLE_SPEED = 15 / 3.6;
    static final double EBIKE_SPEED = 25 / 3.6;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /**
     * This and walkingSearch always return true in this stub, while the SDK returns false when the
     * request cannot be sent.
     */
    public boolean bikingSearch(BikingRoutePlanOption option) {
        BikingRouteResult result = new BikingRouteResult();
        int distance = plan(result, option.from, option.to);
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            double speed = option.ridingType == 1 ? EBIKE_SPEED : BICYCLE_SPEED;
            result.getRouteLines().add(new BikingRouteLine(distance, (int) Math.round(distance / speed)));
        }
        handler.post(() -> {
            if (listener != null) listener.onGetBikingRouteResult(result);
        });
        return true;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        WalkingRouteResult result = new WalkingRouteResult();
        int distance = plan(result, option.from, option.to);
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            result.getRouteLines().add(new WalkingRouteLine(distance, (int) Math.round(distance / WALK_SPEED)));
        }
        handler.post(() -> {
            if (listener != null) listener.onGetWalkingRouteResult(result);
        });
        return true;
    }

    /** Sets the result's error and returns the route length in metres. */
    private int plan(SearchResult result, PlanNode from, PlanNode to) {
        if (from == null || to == null || from.location == null || to.location == null) {
            result.error = SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR;
            return 0;
        }
        int distance = (int) Math.round(DistanceUtil.getDistance(from.location, to.location) * DETOUR);
        result.error = distance < 1 ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
        return distance;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
