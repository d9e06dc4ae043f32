/*
 * Hands a screen's choice of dark or light status bar icons to StatusBarHelper and keeps no state.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

object ActivityHelper {
    /** Sets the host screen's status bar icons dark (true) or light (false). */
    fun setup(activity: FragmentActivity, darkIcons: Boolean) {
        StatusBarHelper.setLightStatusBar(activity, darkIcons)
    }
}
