/*
 * Checks ChannelValue's two forms. A success holds a value and has no cause. A closed marker has a
 * nullable cause and no value.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ChannelValueTest {
    @Test fun holdsAValueOrAClosedMarker() {
        val value = ChannelValue.success(5)
        assertEquals("Value(5)", value.toString())
        assertEquals(5, value.getOrThrow())
        // Reading `cause` from a success throws instead of returning null.
        assertThrows(IllegalStateException::class.java) { value.cause }

        val closed = ChannelValue.closed<Int>(null)
        assertEquals("Closed(null)", closed.toString())
        assertTrue(closed.isClosed)
        assertNull(closed.cause)
        assertNull(closed.getOrNull())
        // A closed value without a cause still fails getOrThrow with a fixed message.
        assertEquals("Channel was closed", assertThrows(IllegalStateException::class.java) { closed.getOrThrow() }.message)
    }
}
