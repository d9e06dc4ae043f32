// Stand-in for the Baidu navigation SDK's car route planner. Up to three routes between the first
// and last node: each runs through a via point set off the straight line by a share of its length,
// measured on the sphere times a road factor, and timed at its own driving speed. Trips under 1 km
// get one route. The handler receives 1000 (start), then 1002 (success) or 1003 (failure: engine
// not inited, fewer than two nodes, or start equal to end).
package com.baidu.navisdk.adapter;

import android.os.Bundle;
import android.os.Handler;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.navisdk.adapter.struct.BNRoutePlanInfos;
import com.baidu.navisdk.adapter.struct.BNRoutePlanItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BNRoutePlanManager {
    public static final int MSG_NAVI_ROUTE_PLAN_START = 1000;
    public static final int MSG_NAVI_ROUTE_PLAN_SUCCESS = 1002;
    public static final int MSG_NAVI_ROUTE_PLAN_FAILED = 1003;
    private static final double ROAD_FACTOR = 1.3;
    private static final String[] LABELS = {"推荐", "时间少", "备选"};
    private static final double[] OFFSETS = {0, 0.2, -0.35};
    private static final double[] SPEEDS_KMH = {40, 55, 45};

    private BNRoutePlanInfos planInfos;
    private final List<List<LatLng>> routes = new ArrayList<>();
    private BNRoutePlanNode end;

    public boolean routePlan(List<BNRoutePlanNode> nodes, int preference, Bundle extras, Handler handler) {
        handler.sendEmptyMessage(MSG_NAVI_ROUTE_PLAN_START);
        planInfos = null;
        routes.clear();
        if (!BaiduNaviManagerFactory.getBaiduNaviManager().isInited() || nodes == null || nodes.size() < 2) {
            handler.sendEmptyMessage(MSG_NAVI_ROUTE_PLAN_FAILED);
            return false;
        }
        end = nodes.get(nodes.size() - 1);
        LatLng a = new LatLng(nodes.get(0).getLatitude(), nodes.get(0).getLongitude());
        LatLng b = new LatLng(end.getLatitude(), end.getLongitude());
        double straight = DistanceUtil.getDistance(a, b);
        if (straight < 1) {
            handler.sendEmptyMessage(MSG_NAVI_ROUTE_PLAN_FAILED);
            return false;
        }
        ArrayList<BNRoutePlanItem> items = new ArrayList<>();
        int count = straight < 1000 ? 1 : LABELS.length;
        double midLat = (a.latitude + b.latitude) / 2;
        double cos = Math.cos(Math.toRadians(midLat));
        double east = (b.longitude - a.longitude) * cos;
        double north = b.latitude - a.latitude;
        for (int i = 0; i < count; i++) {
            LatLng via = new LatLng(midLat + east * OFFSETS[i],
                    (a.longitude + b.longitude) / 2 - north * OFFSETS[i] / cos);
            double length = (DistanceUtil.getDistance(a, via) + DistanceUtil.getDistance(via, b)) * ROAD_FACTOR;
            items.add(new BNRoutePlanItem(LABELS[i], (int) Math.round(length),
                    (int) Math.round(length / (SPEEDS_KMH[i] / 3.6))));
            routes.add(Arrays.asList(a, via, b));
        }
        planInfos = new BNRoutePlanInfos(items);
        BaiduNaviManagerFactory.getRouteResultManager().onRoutePlanned();
        handler.sendEmptyMessage(MSG_NAVI_ROUTE_PLAN_SUCCESS);
        return true;
    }

    public BNRoutePlanInfos getRoutePlanInfo() {
        return planInfos;
    }

    List<List<LatLng>> getRoutes() {
        return routes;
    }

    BNRoutePlanNode getEndNode() {
        return end;
    }
}
