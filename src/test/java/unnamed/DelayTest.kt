/*
 * Checks Delay. The default delay suspends for at least its time and ends when its caller is
 * cancelled. A custom Delay that resumes at once makes delay return immediately, and
 * invokeOnTimeout still runs its Runnable on that implementation.
 */
package unnamed

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertTrue
import org.junit.Test

class DelayTest {
    private val defaultDelay = DefaultDelayHolder.getDefaultDelay()

    @Test fun delayResumesAfterItsTime() {
        val start = System.nanoTime()
        runBlocking { defaultDelay.delay(50) }
        assertTrue(System.nanoTime() - start >= 50_000_000)
        val immediate = object : Delay {
            // Resumes the continuation right away and ignores timeMillis.
            override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: Sink<Unit>) =
                continuation.dispatch(EventSource(), Unit)
        }
        // This returns at once even though 60 000 ms is asked for.
        runBlocking { immediate.delay(60_000) }
        val ran = CountDownLatch(1)
        immediate.invokeOnTimeout(10, Runnable { ran.countDown() }, EmptyCoroutineContext)
        assertTrue(ran.await(5, TimeUnit.SECONDS))
    }

    @Test fun cancellingTheCallerEndsTheDelay() = runBlocking {
        val job = launch { defaultDelay.delay(60_000) }
        // yield lets the launched coroutine start its delay before cancel.
        yield()
        job.cancel()
        // The 5-second bound shows that cancellation ends the 60-second delay early.
        withTimeout(5_000) { job.join() }
        assertTrue(job.isCancelled)
    }
}
