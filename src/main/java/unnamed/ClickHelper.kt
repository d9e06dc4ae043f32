/*
 * Wraps a Callback in a click listener, which replaces any listener the view already had.
 */
package unnamed

import android.view.View

object ClickHelper {
    interface Callback {
        fun onClick()
    }

    fun onClick(view: View, callback: Callback) {
        view.setOnClickListener { callback.onClick() }
    }
}
