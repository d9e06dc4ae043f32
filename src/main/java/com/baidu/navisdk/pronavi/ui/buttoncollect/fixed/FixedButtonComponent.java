/*
 * Keeps a visibility value for the guidance screen's fixed buttons: updateState turns a show flag
 * into VISIBLE or GONE, and getVisibility reads it back. Only the stored field changes here, and
 * no View is touched.
 */
package com.baidu.navisdk.pronavi.ui.buttoncollect.fixed;

import android.view.View;

import com.baidu.navisdk.pronavi.ui.base.RGUiComponent;
import com.baidu.navisdk.pronavi.ui.base.RGUiContext;

/**
 * The fixed button area of the guidance screen.
 */
public class FixedButtonComponent extends RGUiComponent<RGUiContext> {
    /**
     * Starts as VISIBLE, so getVisibility reports shown before any updateState call.
     */
    private int visibility = View.VISIBLE;

    public FixedButtonComponent(RGUiContext context) {
        super(context);
    }

    /** Shows (true) or hides the fixed buttons. */
    public void updateState(boolean show) {
        setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public int getVisibility() {
        return visibility;
    }
}
