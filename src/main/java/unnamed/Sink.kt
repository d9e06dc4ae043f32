/*
 * SinkImpl turns a single callback result into the outcome of a suspended call. The caller runs
 * initCancellability and then returns getResult, and either a dispatch or a job cancellation
 * supplies the result. done lets only the first of those two count. decision settles the race with
 * getResult, so the value is either returned directly or passed on through resumeWith.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.Job

/** Receives a value that the source dispatches to it. */
interface Sink<T> {
    fun dispatch(source: EventSource, value: T)
}

/**
 * Resumes its continuation with the first value dispatched to it, or with a CancellationException
 * when the caller's job is cancelled first (after initCancellability).
 */
class SinkImpl<T>(private val delegate: Continuation<T>, val resumeMode: Int) : Sink<T> {
    private val decision = AtomicInteger(UNDECIDED)
    private val done = AtomicBoolean()
    private var result: Result<T>? = null
    private var jobHandle: kotlinx.coroutines.DisposableHandle? = null

    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    fun initCancellability() {
        val job = delegate.context[Job] ?: return
        // onCancelling=true fires as soon as cancelling starts, and invokeImmediately=true runs
        // the handler at once if the job is already cancelled.
        jobHandle = job.invokeOnCompletion(onCancelling = true, invokeImmediately = true) { cause ->
            resume(Result.failure(cause ?: CancellationException("Job was cancelled")))
        }
    }

    override fun dispatch(source: EventSource, value: T) = resume(Result.success(value))

    /** COROUTINE_SUSPENDED until resumed; a result that came first is returned (or thrown) at once. */
    fun getResult(): Any? {
        if (decision.compareAndSet(UNDECIDED, SUSPENDED)) return COROUTINE_SUSPENDED
        return result!!.getOrThrow()
    }

    private fun resume(value: Result<T>) {
        if (!done.compareAndSet(false, true)) return
        jobHandle?.dispose()
        result = value
        // If getResult has not run yet, the value waits in result for it; otherwise the caller has
        // already suspended and is resumed directly.
        if (decision.compareAndSet(UNDECIDED, RESUMED)) return
        delegate.resumeWith(value)
    }

    private companion object {
        const val UNDECIDED = 0
        const val SUSPENDED = 1
        const val RESUMED = 2
    }
}
