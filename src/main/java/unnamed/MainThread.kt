/*
 * Posts blocks to the main looper, and the Handler is created on the first post.
 */
package unnamed

import android.os.Handler
import android.os.Looper

object MainThread {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun post(block: () -> Unit) {
        handler.post(block)
    }
}
