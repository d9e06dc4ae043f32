/*
 * Starts an activity class from another activity with a plain explicit Intent; startActivity is
 * just an alias of start.
 */
package unnamed

import android.app.Activity
import android.content.Intent

object ActivityNavigator {
    fun start(activity: Activity, cls: Class<*>) {
        activity.startActivity(Intent(activity, cls))
    }

    fun startActivity(activity: Activity, cls: Class<*>) = start(activity, cls)
}
