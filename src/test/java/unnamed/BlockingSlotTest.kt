/*
 * Uses BlockingSlot as the completion continuation of a suspend block and checks two things.
 * takeValue blocks the calling thread until the coroutine finishes on Dispatchers.Default, and it
 * rethrows the coroutine's exception with its message kept.
 */
package unnamed

import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class BlockingSlotTest {
    @Test fun takeValueWaitsForTheCoroutineAndRethrowsItsFailure() {
        val slot = BlockingSlot()
        val start = System.nanoTime()
        suspend { withContext(Dispatchers.Default) { Thread.sleep(50) } }.startCoroutine(slot)
        slot.takeValue()
        // 50 ms is 50 000 000 ns, so the wait covered the coroutine's sleep.
        assertTrue(System.nanoTime() - start >= 50_000_000)

        val failing = BlockingSlot()
        suspend { withContext(Dispatchers.Default) { error("x") } }.startCoroutine(failing)
        assertEquals("x", assertThrows(IllegalStateException::class.java) { failing.takeValue() }.message)
    }
}
