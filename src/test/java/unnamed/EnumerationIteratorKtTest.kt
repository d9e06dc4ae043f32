/*
 * Checks the Enumeration-to-Iterator adapter. The alias makes the call reach the extension, since
 * the JDK member of the same name would otherwise win.
 */
package unnamed

import java.util.Vector
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.asIterator as iterate

class EnumerationIteratorKtTest {
    @Test fun iteratesTheEnumeration() {
        assertEquals(listOf(1, 2), Vector(listOf(1, 2)).elements().iterate().asSequence().toList())
    }
}
