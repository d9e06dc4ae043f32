// Stand-in for the Baidu map SDK's projection: Web Mercator between LatLng and view pixels, taken
// from the map status (centre at the view's middle, 256 dp for the whole world at zoom 0).
package com.baidu.mapapi.map;

import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.List;

/**
 * The projection here is plain Web Mercator on the given degrees, while the SDK works in Baidu's
 * BD-09 coordinates with its own projection, so pixel positions here need not match it.
 */
public final class Projection {
    private static final double MAX_LAT = 85.05112878;
    private final double worldSize;
    private final double originX;
    private final double originY;

    Projection(MapStatus status, int width, int height, float density) {
        worldSize = 256 * density * Math.pow(2, status.zoom);
        originX = worldX(status.target.longitude) - width / 2.0;
        originY = worldY(status.target.latitude) - height / 2.0;
    }

    public Point toScreenLocation(LatLng latLng) {
        PointF p = toPixel(latLng);
        return new Point(Math.round(p.x), Math.round(p.y));
    }

    public LatLng fromScreenLocation(Point point) {
        return fromPixel(point.x, point.y);
    }

    LatLng fromPixel(float x, float y) {
        double lng = (originX + x) / worldSize * 360 - 180;
        double n = Math.PI * (1 - 2 * (originY + y) / worldSize);
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(n))), lng);
    }

    PointF toPixel(LatLng latLng) {
        return new PointF((float) (worldX(latLng.longitude) - originX),
                (float) (worldY(latLng.latitude) - originY));
    }

    Path toPath(List<LatLng> points, boolean close) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            PointF p = toPixel(points.get(i));
            if (i == 0) path.moveTo(p.x, p.y);
            else path.lineTo(p.x, p.y);
        }
        if (close) path.close();
        return path;
    }

    float metersToPixels(double meters, double latitude) {
        double metersPerPixel = Math.cos(Math.toRadians(latitude)) * 2 * Math.PI
                * DistanceUtil.EARTH_RADIUS / worldSize;
        return (float) (meters / metersPerPixel);
    }

    private double worldX(double longitude) {
        return mercatorX(longitude) * worldSize;
    }

    private double worldY(double latitude) {
        return mercatorY(latitude) * worldSize;
    }

    /** Position across the whole world map, 0 to 1. */
    static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    static double mercatorY(double latitude) {
        double lat = Math.toRadians(Math.max(-MAX_LAT, Math.min(MAX_LAT, latitude)));
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2;
    }
}
