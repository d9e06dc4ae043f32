// Stand-in for the Baidu navigation SDK's route result page: draws the planned routes (selected
// one on top) on the map view the map manager attached, fits them into view inside the route
// margins, reports a tap near a route to the route-clicked listener, shows a plain tips line in
// the container it is given, and starts guidance on the selected route.
package com.baidu.navisdk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.List;

public class BNRouteResultManager {
    public interface IRouteClickedListener {
        void routeClicked(int index);
    }

    private IRouteClickedListener routeClickedListener;
    private boolean created;
    private boolean truckLimitIcon;
    private int selected;
    private TextView tips;

    public void onCreate(Context context) {
        created = true;
    }

    /**
     * onResume and onPause do nothing in this stub, while the real route result page passes them
     * on to its view.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        created = false;
        tips = null;
    }

    public void setRouteClickedListener(IRouteClickedListener listener) {
        routeClickedListener = listener;
    }

    /**
     * The flag is only stored and never drawn in this stub, while the real page shows truck
     * restriction icons on the routes.
     */
    public void showTruckLimitIcon(boolean show) {
        truckLimitIcon = show;
    }

    public void addYellowTipsToContainer(ViewGroup container) {
        tips = new TextView(container.getContext());
        tips.setBackgroundColor(0xFFFFF3B0);
        tips.setTextColor(Color.DKGRAY);
        tips.setPadding(24, 12, 24, 12);
        container.addView(tips, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        updateTips();
    }

    public void selectRoute(int index) {
        if (index < 0 || index >= routes().size()) return;
        selected = index;
        BaiduNaviManagerFactory.getRouteGuideManager().selectRoute(index);
        draw();
    }

    public void fullView() {
        MapView mapView = BaiduNaviManagerFactory.getMapManager().getMapView();
        if (mapView == null || routes().isEmpty()) return;
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (List<LatLng> route : routes()) {
            for (LatLng p : route) bounds.include(p);
        }
        int[] margins = BaiduNaviManagerFactory.getRouteResultSettingManager().getRouteMargin();
        mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds.build(), margins[0], margins[1], margins[2], margins[3]));
    }

    public void startNavi() {
        BaiduNaviManagerFactory.getRouteGuideManager().startGuide(selected);
    }

    void onRoutePlanned() {
        selected = 0;
        BaiduNaviManagerFactory.getRouteGuideManager().selectRoute(0);
        updateTips();
        draw();
    }

    private void updateTips() {
        if (tips != null) {
            tips.setText(routes().isEmpty() ? "正在规划路线" : "已为您规划" + routes().size() + "条路线");
        }
    }

    private void draw() {
        MapView mapView = BaiduNaviManagerFactory.getMapManager().getMapView();
        if (mapView == null) return;
        BaiduMap map = mapView.getMap();
        map.clear();
        List<List<LatLng>> routes = routes();
        for (int i = 0; i < routes.size(); i++) {
            if (i != selected) map.addOverlay(new PolylineOptions().points(routes.get(i)).width(10).color(0xFF9E9E9E));
        }
        if (!routes.isEmpty()) {
            List<LatLng> route = routes.get(selected);
            map.addOverlay(new PolylineOptions().points(route).width(14).color(0xFF1E88E5));
            map.addOverlay(new MarkerOptions().position(route.get(0)).zIndex(9));
            map.addOverlay(new MarkerOptions().position(route.get(route.size() - 1)).zIndex(9));
        }
        map.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                int index = routeNear(map.getProjection(), map.getProjection().toScreenLocation(latLng),
                        48 * mapView.getResources().getDisplayMetrics().density);
                if (index < 0) return;
                selectRoute(index);
                if (routeClickedListener != null) routeClickedListener.routeClicked(index);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
            }
        });
    }

    /**
     * Index of the route whose via point (the part where the routes differ) is nearest the tap, if
     * within maxDistance pixels, else -1.
     */
    private int routeNear(Projection projection, Point tap, float maxDistance) {
        int best = -1;
        double bestDistance = maxDistance;
        for (int i = 0; i < routes().size(); i++) {
            Point via = projection.toScreenLocation(routes().get(i).get(1));
            double d = Math.hypot(via.x - tap.x, via.y - tap.y);
            if (d <= bestDistance) {
                bestDistance = d;
                best = i;
            }
        }
        return best;
    }

    private List<List<LatLng>> routes() {
        return BaiduNaviManagerFactory.getRoutePlanManager().getRoutes();
    }
}
