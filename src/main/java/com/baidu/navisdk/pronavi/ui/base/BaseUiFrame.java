/*
 * Base for UI frames. It holds the UiContext given at construction and leaves every lifecycle and
 * switch hook empty. By default a frame is not the main frame, ignores the back key, asks for
 * function diffing and offers no functions, so a subclass overrides only what differs.
 */
package com.baidu.navisdk.pronavi.ui.base;

import android.content.res.Configuration;
import android.view.ViewGroup;

import com.baidu.navisdk.uiframe.framework.UiContext;

import java.util.Collections;
import java.util.Map;

/**
 * A UI frame of a navigation page. The page drives its lifecycle and the switches between frames;
 * subclasses fill in the hooks they need.
 */
public abstract class BaseUiFrame<C extends UiContext> {
    protected final C mUiContext;
    /** The frame this one is switching to, null when none. */
    protected BaseUiFrame<?> mSwitchTarget;

    protected BaseUiFrame(C uiContext) {
        this.mUiContext = uiContext;
    }

    public C getUiContext() {
        return mUiContext;
    }

    public String getUiFrameName() {
        return getClass().getSimpleName();
    }

    public boolean isMainUiFrame() {
        return false;
    }

    /** True when the frame handled the back key. */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Lifecycle hooks, empty here, so a subclass override may call super or skip it with the same
     * effect.
     */
    public void create() {
    }

    public void start() {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void stop() {
    }

    public void destroy() {
    }

    /** The page stopped. */
    public void onPageStop() {
        // Routes into stop, so a frame that overrides only stop covers both a page stop and a
        // direct stop call.
        stop();
    }

    /** Paused because another frame takes over. */
    public void onSwitchPause() {
        // Routes into pause; a frame that must treat a switch pause unlike a plain pause has to
        // override this method instead.
        pause();
    }

    public void setSwitchTarget(BaseUiFrame<?> target) {
        mSwitchTarget = target;
    }

    public void onWillLeave(BaseUiFrame<?> next) {
    }

    public void onWillEnter(BaseUiFrame<?> previous) {
    }

    public void onPrepareEnter(BaseUiFrame<?> previous) {
    }

    public void onLeaveFinished(BaseUiFrame<?> next) {
    }

    public void onEnterFinished(BaseUiFrame<?> previous) {
    }

    /**
     * Gets the root view along with the configuration, whereas the background variant below gets
     * only the configuration.
     */
    public void onConfigurationChanged(Configuration newConfig, ViewGroup rootView) {
    }

    public void onConfigurationChangedInBackground(Configuration newConfig) {
    }

    /** Whether only the functions that differ from the previous frame's are applied on a switch. */
    public boolean needDiffFunc() {
        return true;
    }

    /** The functions this frame provides, by name. */
    public Map<String, Object> getFuncMap() {
        // Returns an immutable empty map, so callers must not add to it.
        return Collections.emptyMap();
    }

    /** Takes over the functions in convert and drops those in omit (null: none). */
    public void applyFuncMap(Map<String, Object> convert, Map<String, Object> omit) {
    }
}
