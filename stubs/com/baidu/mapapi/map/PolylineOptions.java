// Stand-in for the Baidu map SDK's polyline options; the built overlay is a plain stroked path.
package com.baidu.mapapi.map;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    private List<LatLng> points = new ArrayList<>();
    private int width = 5;
    private int color = Color.BLUE;

    /**
     * Any list is accepted here, and only null throws, from the copy; the SDK's points throws for
     * fewer than two points.
     */
    public PolylineOptions points(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        return this;
    }

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    @Override
    Overlay build() {
        final List<LatLng> pts = points;
        final int w = width;
        final int c = color;
        return new Overlay() {
            @Override
            void draw(Canvas canvas, Projection projection, Paint paint, Resources res) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(w);
                paint.setColor(c);
                canvas.drawPath(projection.toPath(pts, false), paint);
            }
        };
    }
}
