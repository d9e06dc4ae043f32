/*
 * Hands the dark-icon choice for the given activity to StatusBarUtil and keeps no reference to the
 * activity.
 */
package unnamed

import android.app.Activity

object RoutePlanSearchHelper {
    /**
     * The route planning screen keeps light panels at the top, so its status bar icons turn dark
     * when darkIcons is true.
     */
    fun attach(activity: Activity, darkIcons: Boolean) {
        StatusBarUtil.setDarkStatusIcon(activity, darkIcons)
    }
}
