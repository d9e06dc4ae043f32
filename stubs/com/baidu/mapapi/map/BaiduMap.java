// Stand-in for the Baidu map SDK's map controller (a renderer): keeps the map status, my-location
// data, overlays and traffic layer of its MapView, and turns taps into onMapClick(LatLng).
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    private final MapView view;
    private MapStatus status = new MapStatus(new LatLng(39.915119, 116.403963), 12f);
    private final List<Overlay> overlays = new ArrayList<>();
    private MyLocationData locationData;
    private boolean myLocationEnabled;
    private boolean trafficEnabled;
    private boolean customTrafficColorEnable;
    private static final int[] DEFAULT_TRAFFIC_COLORS = {0xFF4CAF50, 0xFFFFC107, 0xFFF44336, 0xFF8B0000};
    private int[] trafficColors = DEFAULT_TRAFFIC_COLORS;
    private OnMapClickListener clickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public Projection getProjection() {
        return new Projection(status, width(), height(), density());
    }

    /**
     * The status changes at once; the SDK's map moves to it through an animation.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        if (update.bounds != null) {
            status = fit(update.bounds, update.padding);
        } else {
            MapStatus s = update.status;
            status = new MapStatus(s.target != null ? s.target : status.target,
                    Float.isNaN(s.zoom) ? status.zoom : Math.max(3f, Math.min(21f, s.zoom)));
        }
        view.invalidate();
    }

    private MapStatus fit(LatLngBounds bounds, int[] padding) {
        double dx = Projection.mercatorX(bounds.northeast.longitude) - Projection.mercatorX(bounds.southwest.longitude);
        double dy = Projection.mercatorY(bounds.southwest.latitude) - Projection.mercatorY(bounds.northeast.latitude);
        int w = width() - padding[0] - padding[2];
        int h = height() - padding[1] - padding[3];
        if (w <= 0) w = width() / 2;
        if (h <= 0) h = height() / 2;
        double world = 256 * density();
        double zoom = Math.min(Math.log(w / (world * Math.max(dx, 1e-9))), Math.log(h / (world * Math.max(dy, 1e-9))))
                / Math.log(2);
        return new MapStatus(bounds.getCenter(), (float) Math.max(3, Math.min(18, zoom)));
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        view.invalidate();
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
        view.invalidate();
    }

    public void setCustomTrafficColorEnable(boolean enable) {
        customTrafficColorEnable = enable;
    }

    /** Colours for severe congestion, congestion, slow and smooth traffic. */
    public void setCustomTrafficColor(int severeCongestion, int congestion, int slow, int smooth) {
        trafficColors = new int[]{smooth, slow, congestion, severeCongestion};
        view.invalidate();
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.build();
        overlay.zIndex = options.zIndex;
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    public void clear() {
        overlays.clear();
        view.invalidate();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    /**
     * Every tap becomes onMapClick and onMapPoiClick is never called here, while the SDK calls it
     * for taps on POI labels.
     */
    void onTap(float x, float y) {
        if (clickListener != null) {
            clickListener.onMapClick(getProjection().fromPixel(x, y));
        }
    }

    /**
     * No base map is drawn, only overlays, the location dot and a traffic legend; the SDK renders
     * map tiles under them.
     */
    void draw(Canvas canvas, Paint paint) {
        Projection projection = getProjection();
        List<Overlay> sorted = new ArrayList<>(overlays);
        Collections.sort(sorted, (a, b) -> Integer.compare(a.zIndex, b.zIndex));
        for (Overlay overlay : sorted) {
            overlay.draw(canvas, projection, paint, view.getResources());
        }
        float d = density();
        if (myLocationEnabled && locationData != null) {
            PointF p = projection.toPixel(new LatLng(locationData.latitude, locationData.longitude));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0x332196F3);
            canvas.drawCircle(p.x, p.y, projection.metersToPixels(locationData.accuracy, locationData.latitude), paint);
            paint.setColor(0xFFFFFFFF);
            canvas.drawCircle(p.x, p.y, 9 * d, paint);
            paint.setColor(0xFF2196F3);
            canvas.drawCircle(p.x, p.y, 7 * d, paint);
        }
        // The SDK colours the roads themselves by traffic; here only the legend shows the colours.
        if (trafficEnabled) {
            // Legend of the traffic colours, smooth to severe, along the bottom left.
            int[] colors = customTrafficColorEnable ? trafficColors : DEFAULT_TRAFFIC_COLORS;
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < colors.length; i++) {
                paint.setColor(colors[i]);
                canvas.drawRect((8 + 24 * i) * d, height() - 16 * d, (30 + 24 * i) * d, height() - 8 * d, paint);
            }
        }
    }

    private int width() {
        return view.getWidth() > 0 ? view.getWidth() : metrics().widthPixels;
    }

    private int height() {
        return view.getHeight() > 0 ? view.getHeight() : metrics().heightPixels;
    }

    private float density() {
        return metrics().density;
    }

    private DisplayMetrics metrics() {
        return view.getResources().getDisplayMetrics();
    }
}
