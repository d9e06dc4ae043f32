/*
 * Passes all its arguments unchanged to WebPageOpener, with type used as the config type.
 */
package unnamed

import android.content.Context

object WebNavigator {
    fun open(context: Context, url: String, title: String, type: Int) {
        WebPageOpener.openWebPage(context, url, title, type)
    }
}
