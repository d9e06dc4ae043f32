/*
 * Pairs a button's ButtonData with the two decisions DynamicButtonLayer asks for; the page context
 * is passed in on every call.
 */
package com.baidu.navisdk.pronavi.ui.buttoncollect.btnlogic;

import android.view.View;

import com.baidu.navisdk.pronavi.ui.base.RGUiContext;
import com.baidu.navisdk.pronavi.ui.buttoncollect.data.ButtonData;

/**
 * Behaviour of one button: when it shows and what a click does. Shown always and no click action
 * unless a subclass says otherwise.
 */
public class BaseButtonLogic {
    /**
     * Null until setData; DynamicButtonLayer skips logics whose data is null, so such a button is
     * never shown or found.
     */
    private ButtonData data;

    public ButtonData getData() {
        return data;
    }

    public void setData(ButtonData data) {
        this.data = data;
    }

    public boolean canDisplay(RGUiContext rgUiContext) {
        return true;
    }

    /** True when the click was handled. */
    public boolean onClick(RGUiContext rgUiContext, View itemView, Object data) {
        return false;
    }
}
