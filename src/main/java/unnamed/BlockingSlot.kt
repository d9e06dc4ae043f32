/*
 * Bridges a coroutine to a blocking thread: resumeWith stores the result and wakes waiters under
 * the object's monitor, and takeValue blocks until a result exists.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class BlockingSlot : Continuation<Unit> {
    override val context: CoroutineContext = EmptyCoroutineContext
    var value: Result<Unit>? = null

    @Suppress("UNCHECKED_CAST")
    override fun resumeWith(result: Result<Unit>) {
        synchronized(this) {
            value = result
            (this as Object).notifyAll()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun takeValue() {
        synchronized(this) {
            // Loops to survive spurious wakeups; a result stored earlier skips waiting entirely.
            while (value == null) (this as Object).wait()
            value!!.getOrThrow()
        }
    }
}
