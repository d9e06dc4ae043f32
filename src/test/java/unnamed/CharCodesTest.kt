/*
 * Checks the checked Int-to-Char conversion. The alias keeps the call apart from the standard
 * library's toChar.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import unnamed.toChar as checkedToChar

class CharCodesTest {
    @Test fun checkedConversionRejectsOutOfRangeCodes() {
        assertEquals('A', 65.checkedToChar())
        // 70000 is above the largest char code, 65535, so it is rejected.
        assertThrows(IllegalArgumentException::class.java) { 70000.checkedToChar() }
    }
}
