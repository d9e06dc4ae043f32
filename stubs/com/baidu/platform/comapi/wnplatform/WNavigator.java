// Stand-in for the Baidu walking/riding navigation engine that WalkNavigateHelper and
// BikeNavigateHelper drive: init, a route between two points (great-circle distance times a
// detour factor at the helper's speed), its drawing on a MapView and a plain guidance view.
// Callbacks arrive on the main looper.
package com.baidu.platform.comapi.wnplatform;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class WNavigator {
    private static final double DETOUR = 1.3;
    private static final double MIN_DISTANCE = 30;

    private final String title;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean inited;
    private boolean guiding;
    private List<LatLng> route;
    private double speed;

    public WNavigator(String title) {
        this.title = title;
    }

    public boolean isInited() {
        return inited;
    }

    public void init(Runnable onSuccess) {
        handler.post(() -> {
            inited = true;
            onSuccess.run();
        });
    }

    public void unInit() {
        handler.removeCallbacksAndMessages(null);
        inited = false;
        guiding = false;
        route = null;
    }

    /** Plans from start to end at speed (m/s); onFail runs when the engine is off or the points are under 30 m apart. */
    public void plan(LatLng start, LatLng end, double speed, Runnable onSuccess, Runnable onFail) {
        handler.post(() -> {
            if (!inited || start == null || end == null || DistanceUtil.getDistance(start, end) < MIN_DISTANCE) {
                onFail.run();
                return;
            }
            // The route holds only the two end points, so display draws one straight segment
            // between them; the Baidu engine plans a route along roads.
            route = Arrays.asList(start, end);
            this.speed = speed;
            onSuccess.run();
        });
    }

    public void display(MapView mapView) {
        if (mapView == null || route == null) return;
        mapView.getMap().addOverlay(new PolylineOptions().points(route).width(10).color(0xFF2E7D32));
        mapView.getMap().addOverlay(new MarkerOptions().position(route.get(route.size() - 1)));
        LatLngBounds bounds = new LatLngBounds.Builder().include(route.get(0)).include(route.get(1)).build();
        mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds, 80, 80, 80, 80));
    }

    /** Guidance needs a planned route. */
    public boolean start() {
        guiding = route != null;
        return guiding;
    }

    public void quit() {
        guiding = false;
    }

    public View createGuideView(Activity activity, Runnable onExit) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextSize(20);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        TextView info = new TextView(activity);
        if (route == null) {
            info.setText("未规划路线");
        } else {
            int meters = (int) Math.round(DistanceUtil.getDistance(route.get(0), route.get(1)) * DETOUR);
            info.setText("沿路线前往终点  剩余" + (meters >= 1000 ? String.format(Locale.ROOT, "%.1f公里", meters / 1000.0) : meters + "米")
                    + "  约" + Math.max(1, Math.round(meters / speed / 60)) + "分钟");
        }
        Button exit = new Button(activity);
        exit.setText("退出导航");
        exit.setOnClickListener(v -> onExit.run());
        for (View v : new View[]{titleView, info, exit}) {
            v.setPadding(24, 12, 24, 12);
            root.addView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        MapView mapView = new MapView(activity);
        root.addView(mapView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        display(mapView);
        return root;
    }
}
