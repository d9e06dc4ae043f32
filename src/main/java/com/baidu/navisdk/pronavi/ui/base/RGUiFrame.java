/*
 * Adds a day-style flag to the guidance frame. The flag starts true, and onUpdateStyle only
 * records the new value for subclasses to read.
 */
package com.baidu.navisdk.pronavi.ui.base;

/**
 * A UI frame of the guidance page; follows the day/night style.
 */
public abstract class RGUiFrame extends BaseUiFrame<RGUiContext> {
    protected boolean mDayStyle = true;

    protected RGUiFrame(RGUiContext uiContext) {
        super(uiContext);
    }

    public void onUpdateStyle(boolean dayStyle) {
        mDayStyle = dayStyle;
    }
}
