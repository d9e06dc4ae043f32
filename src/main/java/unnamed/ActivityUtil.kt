/*
 * A process-wide registry of activities, reached through getInstance, that can finish all of them
 * in one call.
 */
package unnamed

import android.app.Activity

/**
 * Keeps the app's live activities (added on resume, removed on destroy) so all can be finished at once.
 */
class ActivityUtil private constructor() {
    private val activities = LinkedHashSet<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun finishActivity(activity: Activity) {
        // Only drops the activity from the set and never calls finish on it.
        activities.remove(activity)
    }

    fun finishEverything() {
        // Finishing works over a snapshot list, and the set is then cleared, so it is empty
        // afterwards.
        activities.toList().forEach { it.finish() }
        activities.clear()
    }

    companion object {
        private val instance = ActivityUtil()

        @JvmStatic
        fun getInstance() = instance
    }
}
