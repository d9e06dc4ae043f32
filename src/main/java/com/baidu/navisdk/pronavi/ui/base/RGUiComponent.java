/*
 * Base for guidance UI components. Each holds its RGUiContext and answers the placement and
 * creation hooks with defaults: no container, no content view, and empty onCreate and
 * configuration hooks.
 */
package com.baidu.navisdk.pronavi.ui.base;

import android.content.res.Configuration;
import android.view.View;

/**
 * A component of a guidance UI frame, placed in the container its containerId names.
 */
public class RGUiComponent<C extends RGUiContext> {
    protected C mContext;

    public RGUiComponent(C context) {
        this.mContext = context;
    }

    /** For components that were made without their context. */
    public void setContext(C context) {
        this.mContext = context;
    }

    public String getFuncName() {
        return getClass().getSimpleName();
    }

    public int containerId(int orientation) {
        // View.NO_ID is -1, so by default a component names no container in either orientation.
        return View.NO_ID;
    }

    public void onCreate() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    /** The component's content view for the orientation, null when it has none. */
    public View onContentViewCreate(int orientation, View parentModuleContentView) {
        return null;
    }
}
