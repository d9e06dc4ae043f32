/*
 * Provides one shared Delay backed by a single-thread scheduled executor. scheduleResumeAfterDelay
 * dispatches Unit to a Sink once the delay has passed. invokeOnTimeout runs a block later and
 * returns a handle that cancels it.
 */
package unnamed

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

/** Cancels the action it was returned for. */
fun interface DisposableHandle {
    fun dispose()
}

/** The shared Delay: one daemon scheduler thread resumes sinks and runs timeouts. */
object DefaultDelayHolder {
    /**
     * The thread is a daemon, so pending timers never keep the JVM process alive.
     */
    private val scheduler = Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, "DefaultDelay").apply { isDaemon = true }
    }

    private val defaultDelay = object : EventSource(), Delay {
        override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: Sink<Unit>) {
            scheduler.schedule({ continuation.dispatch(this, Unit) }, timeMillis, TimeUnit.MILLISECONDS)
        }

        override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
            val future = scheduler.schedule(block, timeMillis, TimeUnit.MILLISECONDS)
            // cancel(false) stops a block that has not started yet but never interrupts one that
            // is already running.
            return DisposableHandle { future.cancel(false) }
        }
    }

    fun getDefaultDelay(): Delay = defaultDelay
}
