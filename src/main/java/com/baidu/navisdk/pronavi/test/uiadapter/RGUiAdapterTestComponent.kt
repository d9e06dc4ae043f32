/*
 * Hosts the test panel as a navigation UI component inside the small-screen guide panel container.
 * The panel holder is created on the first content-view creation. The panel is inflated and
 * adapted on each such call, and re-adapted on configuration changes.
 */
package com.baidu.navisdk.pronavi.test.uiadapter

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup

import com.baidu.navisdk.embed.R
import com.baidu.navisdk.pronavi.ui.base.RGUiComponent
import com.baidu.navisdk.pronavi.ui.base.RGUiContext

class RGUiAdapterTestComponent protected constructor() : RGUiComponent<RGUiContext>(null) {

    private var testAdapterUI: RGTestAdapterUI? = null

    override fun getFuncName(): String = "RGUiAdapterTestComponent"


    override fun onCreate() {
        super.onCreate()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Before any content view exists testAdapterUI is null, so this does nothing. After that
        // it recomputes sizes on the existing views for the new configuration.
        testAdapterUI?.applyScreenAdapter(mContext.uiAdapterWrapper)
    }

    override fun containerId(orientation: Int): Int {
        // The same container is used for every orientation.
        return R.id.bnav_rg_small_screen_guide_panel_container
    }


    override fun onContentViewCreate(orientation: Int, parentModuleContentView: View?): View? {
        super.onContentViewCreate(orientation, parentModuleContentView)
        // The holder is kept across calls and is created only when a parent view is supplied.
        if (testAdapterUI == null) {
            parentModuleContentView?.let {
                testAdapterUI = RGTestAdapterUI(mContext.activity)
            }
        }
        // Inflated again on every call, which rebinds the holder's fields to the new views.
        val contentView = testAdapterUI?.inflateView(
            mContext.activity,
            parentModuleContentView as ViewGroup,
            mContext.uiAdapterWrapper
        )
        // Adaptation runs only after inflation because it needs the fields just bound.
        testAdapterUI?.applyScreenAdapter(mContext.uiAdapterWrapper)
        return contentView
    }

}
