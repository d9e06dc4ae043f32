/*
 * Only toggles status bar icon darkness through StatusBarUtil and draws no guide itself.
 */
package unnamed

import android.app.Activity

object RouteGuideHelper {
    /**
     * Shown over route planning's light search panel: the status bar icons turn dark when
     * darkIcons is true.
     */
    fun showGuide(activity: Activity, darkIcons: Boolean) {
        StatusBarUtil.setDarkStatusIcon(activity, darkIcons)
    }
}
