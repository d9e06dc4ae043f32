// Stand-in for the navigation SDK's screen adapter (com.baidu.navisdk.ui.adapter.wrapper.UiAdapterWrapper):
// design sizes times one scale factor (screen pixels per design unit).
package com.baidu.navisdk.ui.adapter.wrapper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.navisdk.ui.adapter.i.IBNUIAdapterSize;

public class UiAdapterWrapper implements IBNUIAdapterSize {
    private final float scale;

    public UiAdapterWrapper(float scale) {
        this.scale = scale;
    }

    public View inflate(Context context, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return LayoutInflater.from(context).inflate(layoutId, parent, attachToRoot);
    }

    @Override
    public int adaptSize(int designSize) {
        return Math.round(designSize * scale);
    }

    @Override
    public float adaptTextSize(float designTextSize) {
        return designTextSize * scale;
    }
}
