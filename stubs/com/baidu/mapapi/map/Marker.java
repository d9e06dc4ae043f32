// Stand-in for the Baidu map SDK's marker: its icon (or a dot) drawn with its bottom centre on the point.
package com.baidu.mapapi.map;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import com.baidu.mapapi.model.LatLng;

/**
 * Position and icon are fixed when the marker is built and have no getters in this stub, unlike
 * the SDK's Marker, which has getPosition, setPosition and setIcon.
 */
public final class Marker extends Overlay {
    private final LatLng position;
    private final BitmapDescriptor icon;
    private boolean draggable;

    Marker(LatLng position, BitmapDescriptor icon, boolean draggable) {
        this.position = position;
        this.icon = icon;
        this.draggable = draggable;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    @Override
    void draw(Canvas canvas, Projection projection, Paint paint, Resources res) {
        if (position == null) return;
        PointF p = projection.toPixel(position);
        Bitmap bitmap = icon == null ? null : icon.getBitmap(res);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, p.x - bitmap.getWidth() / 2f, p.y - bitmap.getHeight(), paint);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);
            canvas.drawCircle(p.x, p.y, 8 * res.getDisplayMetrics().density, paint);
        }
    }
}
