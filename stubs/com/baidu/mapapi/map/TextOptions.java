// Stand-in for the Baidu map SDK's text overlay options; the built overlay is text centred on its point.
package com.baidu.mapapi.map;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import com.baidu.mapapi.model.LatLng;

public final class TextOptions extends OverlayOptions {
    private String text = "";
    private int fontSize = 12;
    private int fontColor = Color.BLACK;
    private LatLng position;

    public TextOptions text(String text) {
        this.text = text;
        return this;
    }

    public TextOptions fontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public TextOptions fontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public TextOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    @Override
    Overlay build() {
        final String t = text;
        final int size = fontSize;
        final int color = fontColor;
        final LatLng pos = position;
        return new Overlay() {
            @Override
            void draw(Canvas canvas, Projection projection, Paint paint, Resources res) {
                // A missing position or text just draws nothing in this stub; the SDK throws when
                // such a text overlay is added.
                if (pos == null || t == null) return;
                PointF p = projection.toPixel(pos);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color);
                paint.setTextSize(size);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(t, p.x, p.y + size / 3f, paint);
            }
        };
    }
}
