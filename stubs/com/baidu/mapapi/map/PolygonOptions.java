// Stand-in for the Baidu map SDK's polygon options; the built overlay is a plain filled, outlined shape.
package com.baidu.mapapi.map;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions extends OverlayOptions {
    private List<LatLng> points = new ArrayList<>();
    private Stroke stroke;
    private int fillColor = 0x4C000000;

    /**
     * Any list is accepted here, and only null throws, from the copy; the SDK's points throws for
     * fewer than three points.
     */
    public PolygonOptions points(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        return this;
    }

    public PolygonOptions stroke(Stroke stroke) {
        this.stroke = stroke;
        return this;
    }

    public PolygonOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    @Override
    Overlay build() {
        final List<LatLng> pts = points;
        final Stroke s = stroke;
        final int fill = fillColor;
        return new Overlay() {
            @Override
            void draw(Canvas canvas, Projection projection, Paint paint, Resources res) {
                Path path = projection.toPath(pts, true);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(fill);
                canvas.drawPath(path, paint);
                if (s != null) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(s.strokeWidth);
                    paint.setColor(s.color);
                    canvas.drawPath(path, paint);
                }
            }
        };
    }
}
