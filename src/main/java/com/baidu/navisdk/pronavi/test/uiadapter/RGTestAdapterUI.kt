/*
 * Builds a small guidance test panel showing distance, unit, goto text, road name and a turn icon,
 * then rescales it through a screen adapter. inflateView must run first and return a non-null
 * view, because applyScreenAdapter reads the lateinit view fields that inflateView binds.
 */
package com.baidu.navisdk.pronavi.test.uiadapter

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.baidu.navisdk.embed.R
import com.baidu.navisdk.ui.adapter.wrapper.UiAdapterWrapper

class RGTestAdapterUI(context: Context) {

    /**
     * These are bound only by inflateView. Reading any of them before a successful inflate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var testRootView: RelativeLayout
    lateinit var distText: TextView
    lateinit var distUnitTextView: TextView
    lateinit var gotoText: TextView
    lateinit var roadNameText: TextView
    lateinit var turnIcon: ImageView

    fun inflateView(context: Context, parentView: ViewGroup, uiAdapter: UiAdapterWrapper): View? {
        val rootView = uiAdapter.inflate(
            context,
            R.layout.nsdk_layout_rg_test_ui_adapter_guide,
            parentView,
            false
        )

        // On a null inflate result no field is bound and null is returned, so applyScreenAdapter
        // must not be called after that.
        rootView?.let {
            testRootView = it.findViewById(R.id.test_screen_adapter)
            distText = it.findViewById(R.id.test_screen_adapter_dist)
            distUnitTextView = it.findViewById(R.id.test_screen_adapter_dist_unit)
            gotoText = it.findViewById(R.id.test_screen_adapter_goto)
            roadNameText = it.findViewById(R.id.test_screen_adapter_road_name)
            turnIcon = it.findViewById(R.id.test_screen_adapter_turn_icon)
        }

        return rootView
    }

    // Rescales the panel's margins, text sizes and turn icon through the screen adapter.
    fun applyScreenAdapter(uiAdapter: UiAdapterWrapper?) {
        // With a null adapter the panel keeps its inflated sizes untouched.
        val adapter = uiAdapter ?: return

        // The cast throws ClassCastException if the panel's params are not margin params. Width
        // always fills the parent, while height and the equal left and right margins come from the
        // adapter.
        val lp = testRootView.layoutParams as ViewGroup.MarginLayoutParams
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = adapter.adaptSize(90)
        lp.topMargin = adapter.adaptSize(3)
        lp.leftMargin = adapter.adaptSize(9)
        lp.rightMargin = adapter.adaptSize(9)

        // The unit is raw pixels, so the value from adaptTextSize is applied without any further
        // density scaling.
        distText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            adapter.adaptTextSize(42f)
        )
        distUnitTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            adapter.adaptTextSize(20f)
        )
        gotoText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            adapter.adaptTextSize(20f)
        )
        roadNameText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            adapter.adaptTextSize(21f)
        )
        // These params are edited in place rather than reassigned, so nothing changes on screen
        // until the requestLayout call below.
        val iconLp = turnIcon.layoutParams
        iconLp.width = adapter.adaptSize(40)
        iconLp.height = adapter.adaptSize(40)

        testRootView.requestLayout()
    }

}
