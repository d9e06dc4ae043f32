/*
 * Checks that TestTimeSource advances a nanosecond reading that marks measure from. An advance
 * that would overflow Long throws IllegalStateException and leaves the reading unchanged.
 */
package unnamed

import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.ExperimentalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

@OptIn(ExperimentalTime::class)
class TestTimeSourceTest {
    @Test fun advancesAndRefusesOverflow() {
        val source = TestTimeSource()
        val mark = source.markNow()
        source.advance(5.seconds)
        // 5 seconds is read as 5_000_000_000 nanoseconds.
        assertEquals(5_000_000_000L, source.reading)
        assertEquals(5.seconds, mark.elapsedNow())

        source.reading = Long.MAX_VALUE - 1
        // Long.MAX_VALUE - 1 plus 2 ns would pass Long.MAX_VALUE, so the advance throws and the
        // next line sees the reading unchanged.
        assertThrows(IllegalStateException::class.java) { source.advance(2.nanoseconds) }
        assertEquals(Long.MAX_VALUE - 1, source.reading)
        // 1,000,000 days is about 8.64e19 ns, beyond Long's range on its own, and is refused too.
        assertThrows(IllegalStateException::class.java) { source.advance(1_000_000.days) }
    }
}
