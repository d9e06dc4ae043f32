/*
 * Builds RGUiAdapterTestComponent through reflection on a real activity with a UiAdapterWrapper of
 * 2f. It then checks that the inflated guide panel's size, margins, text sizes and icon size carry
 * the adapted values, and that a configuration change applies them again.
 */
package com.baidu.navisdk.pronavi.test.uiadapter

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.baidu.navisdk.embed.R
import com.baidu.navisdk.pronavi.ui.base.RGUiContext
import com.baidu.navisdk.ui.adapter.wrapper.UiAdapterWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RGUiAdapterTestComponentTest {

    @Test
    fun guidePanelIsInflatedAndAdapted() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The no-argument constructor is not public, so it is made accessible before newInstance.
        val component = RGUiAdapterTestComponent::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        component.setContext(RGUiContext(activity, UiAdapterWrapper(2f)))
        // Slot 0 maps to the small-screen guide panel container.
        assertEquals(R.id.bnav_rg_small_screen_guide_panel_container, component.containerId(0))

        val root = component.onContentViewCreate(0, FrameLayout(activity))!!
        val panel = root.findViewById<RelativeLayout>(R.id.test_screen_adapter)
        val lp = panel.layoutParams as ViewGroup.MarginLayoutParams
        // These are the expected values once the 2f wrapper is applied; the width keeps
        // MATCH_PARENT.
        assertEquals(listOf(ViewGroup.LayoutParams.MATCH_PARENT, 180, 6, 18, 18), listOf(lp.width, lp.height, lp.topMargin, lp.leftMargin, lp.rightMargin))
        val texts = listOf(R.id.test_screen_adapter_dist, R.id.test_screen_adapter_dist_unit, R.id.test_screen_adapter_goto, R.id.test_screen_adapter_road_name)
        assertEquals(listOf(84f, 40f, 40f, 42f), texts.map { root.findViewById<android.widget.TextView>(it).textSize })
        val icon = root.findViewById<android.view.View>(R.id.test_screen_adapter_turn_icon).layoutParams
        assertEquals(80 to 80, icon.width to icon.height)

        // The height is spoiled on purpose, so the next assertion proves that
        // onConfigurationChanged reapplies the adaptation and does not just keep the old params.
        lp.height = 1
        component.onConfigurationChanged(null)
        assertEquals(180, lp.height)
    }
}
