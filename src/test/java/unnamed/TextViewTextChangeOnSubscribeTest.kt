/*
 * Checks that TextViewTextChangeOnSubscribe emits the view's current text on subscribe and each
 * later edit. Emission stops once the Cancellable it registered runs, and subscribing from a
 * thread other than the main one is refused.
 */
package unnamed

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextViewTextChangeOnSubscribeTest {
    /**
     * Records each emitted text and keeps the Cancellable the source registers, so the test can
     * run it as a dispose would.
     */
    private class ListEmitter : EventSource.OnSubscribe.Emitter<TextEvent> {
        val texts = mutableListOf<String>()
        var hook: Cancellable? = null
        var disposed = false
        override fun isDisposed() = disposed
        override fun onNext(value: TextEvent) { texts += value.editable.toString() }
        override fun setCancellable(cancellable: Cancellable?) { hook = cancellable }
    }

    @Test fun emitsCurrentAndEditedTextUntilDisposed() {
        val view = EditText(RuntimeEnvironment.getApplication())
        view.setText("hi")
        val emitter = ListEmitter()
        TextViewTextChangeOnSubscribe(view).subscribe(emitter)
        view.setText("hey")
        // Marks the emitter disposed and runs the hook before editing again, so "gone" must not be
        // emitted.
        emitter.disposed = true
        emitter.hook!!.cancel()
        view.setText("gone")
        assertEquals(listOf("hi", "hey"), emitter.texts)

        var error: Throwable? = null
        // The same view subscribed from a plain background thread must fail with
        // IllegalStateException.
        Thread { error = runCatching { TextViewTextChangeOnSubscribe(view).subscribe(ListEmitter()) }.exceptionOrNull() }
            .apply { start() }.join()
        assertEquals(IllegalStateException::class.java, error?.javaClass)
    }
}
