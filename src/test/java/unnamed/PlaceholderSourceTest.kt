/*
 * Checks that both get and provideValue on PlaceholderSource throw UnsupportedOperationException.
 */
package unnamed

import org.junit.Assert.assertThrows
import org.junit.Test

class PlaceholderSourceTest {
    @Test fun everyAccessFails() {
        val source = PlaceholderSource()
        assertThrows(UnsupportedOperationException::class.java) { source.get() }
        assertThrows(UnsupportedOperationException::class.java) { source.provideValue() }
    }
}
