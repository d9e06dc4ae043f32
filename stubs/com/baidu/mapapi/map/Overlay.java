// Stand-in for the Baidu map SDK's base of map overlays: drawn plainly by the stand-in MapView.
package com.baidu.mapapi.map;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class Overlay {
    int zIndex;

    abstract void draw(Canvas canvas, Projection projection, Paint paint, Resources res);
}
