/*
 * Maps the single style onto StatusBarUtil calls. apply first makes the bar transparent over the
 * content, then pads the title bar at its top. The companion functions pass padding and icon
 * choices straight to StatusBarUtil.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View

/**
 * Status bar styles for screens with their own title bar. STYLE_3: a transparent bar over the
 * content, with the title bar padded below it.
 */
enum class StatusBarHelper {
    STYLE_3;

    fun apply(activity: Activity, titleBar: View) {
        StatusBarUtil.setActivityColor(activity)
        StatusBarUtil.addPaddingTop(activity, titleBar)
    }

    /** Light mode draws dark icons on a light bar. */
    fun setLightMode(activity: Activity, light: Boolean) = setLightStatusBar(activity, light)

    companion object {
        fun applyTopPadding(context: Context, view: View) = StatusBarUtil.addPaddingTop(context, view)

        // Passes light unchanged as StatusBarUtil's dark-icons flag.
        fun setLightStatusBar(activity: Activity, light: Boolean) = StatusBarUtil.setDarkStatusIcon(activity, light)
    }
}
