/*
 * Lets a dispatcher support delay by only scheduling a resume: delay wraps the caller in a
 * cancellable continuation, hands it to that hook and suspends; timeouts fall back to a default
 * delay.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@InternalCoroutinesApi
public interface Delay {
    public fun scheduleResumeAfterDelay(timeMillis: Long, continuation: Sink<Unit>)

    public suspend fun delay(timeMillis: Long) {
        // fast path for non-positive delays
        if (timeMillis <= 0) return
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            val cont = SinkImpl<Unit>(uCont.intercepted(), 1)
            cont.initCancellability()
            scheduleResumeAfterDelay(timeMillis, cont)
            cont.getResult()
        }
    }

    public fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle =
        DefaultDelayHolder.getDefaultDelay().invokeOnTimeout(timeMillis, block, context)
}
