/*
 * Adapts a one-method listener to the view's click extension, calling onClick each time that
 * extension passes a click on.
 */
package unnamed

import android.view.View

object ViewClickBinder {
    interface ViewClickListener {
        fun onClick()
    }

    fun bind(view: View, listener: ViewClickListener) {
        view.click { listener.onClick() }
    }
}
