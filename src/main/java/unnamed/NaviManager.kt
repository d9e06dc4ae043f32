/*
 * The naviManager extension builds a new NaviManager on every access; each one holds only the
 * activity, so accesses share no state.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

/**
 * Ends in-app guidance: NaviGuideFragment was pushed onto the back stack over the route screen,
 * so popping it returns there.
 */
class NaviManager(private val activity: FragmentActivity) {
    fun onGuideEnd() {
        activity.supportFragmentManager.popBackStack()
    }
}

val FragmentActivity.naviManager: NaviManager
    get() = NaviManager(this)
