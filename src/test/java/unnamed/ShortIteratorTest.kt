/*
 * Checks that a ShortIterator subclass defining only hasNext and nextShort is iterated through
 * nextShort, giving 0, 1, 2.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class ShortIteratorTest {
    @Suppress("DEPRECATION_ERROR")
    @Test fun nextGoesThroughNextShort() {
        val it = object : ShortIterator() {
            var n: Short = 0
            override fun hasNext() = n < 3
            override fun nextShort() = n++
        }
        assertEquals(listOf<Short>(0, 1, 2), it.asSequence().toList())
    }
}
