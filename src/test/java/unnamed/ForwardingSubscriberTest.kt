/*
 * Checks that ForwardingSubscriber, when onNext hands it an observer, gives its block a wrapping
 * observer. The wrapper forwards one subscription and at most one terminal event, and disposing it
 * reaches the upstream and cuts off the downstream.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ForwardingSubscriberTest {
    /**
     * Records whether dispose was called, so a test can tell which Disposable the subscriber
     * disposed.
     */
    private class Flag : Disposable {
        var disposed = false
        override fun dispose() { disposed = true }
        override fun isDisposed() = disposed
    }

    /**
     * Keeps every event in arrival order, including the Disposable from onSubscribe, so a test can
     * dispose it from inside the block.
     */
    private class Recorder : CompletionObserver {
        val events = mutableListOf<Any>()
        override fun onSubscribe(d: Disposable) { events += d }
        override fun onComplete() { events += "complete" }
        override fun onError(e: Throwable) { events += e }
    }

    @Test fun forwardsOneTerminalSignal() {
        val upstream = Flag()
        val second = Flag()
        val recorder = Recorder()
        ForwardingSubscriber { o ->
            o.onSubscribe(upstream)
            o.onSubscribe(second)
            o.onComplete()
            o.onComplete()
            o.onError(IllegalStateException())
        }.onNext(recorder)
        // Two events remain: the wrapper from the first onSubscribe and the first onComplete. The
        // second onSubscribe, the repeated onComplete and the later onError are all dropped.
        assertEquals(2, recorder.events.size)
        assertTrue(recorder.events[0] is ForwardingSubscriber.DisposableObserver)
        assertEquals("complete", recorder.events[1])
        // A repeated onSubscribe is refused by disposing the newly offered Disposable.
        assertTrue(second.disposed)
    }

    @Test fun disposeDropsTheDownstream() {
        val upstream = Flag()
        val recorder = Recorder()
        ForwardingSubscriber { o ->
            o.onSubscribe(upstream)
            (recorder.events[0] as Disposable).dispose()
            o.onError(IllegalStateException())
        }.onNext(recorder)
        // Disposing the wrapper handed downstream disposes the upstream, and the onError sent
        // after it never reaches the recorder.
        assertTrue(upstream.disposed)
        assertEquals(1, recorder.events.size)
    }
}
