/*
 * Checks two decimal formatters. formatDecimals drops trailing zeros, and formatCached keeps
 * exactly the requested number of digits, rounding half-up.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class DecimalFormatCacheTest {
    @Test fun formatsWithHalfUpRounding() {
        assertEquals("1.5", formatDecimals(1.5, 3))
        assertEquals("2", formatDecimals(2.0, 2))
        assertEquals("1.500", formatCached(1.5, 3))
        // Half-up rounds 0.125 to 0.13 and 1234.5 to 1235.
        assertEquals("0.13", formatCached(0.125, 2))
        assertEquals("1235", formatCached(1234.5, 0))
        assertEquals("0.12346", formatCached(0.123456, 5))
    }
}
