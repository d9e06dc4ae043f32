/*
 * Checks that a HandledThrowable can be marked handled only once, and that one built as handled
 * cannot be claimed again.
 */
package unnamed

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class HandledThrowableTest {
    @Test fun onlyTheFirstMakeHandledWins() {
        val h = HandledThrowable(RuntimeException("boom"))
        assertFalse(h.isHandled)
        assertTrue(h.makeHandled())
        assertFalse(h.makeHandled())
        assertTrue(h.isHandled)
        assertFalse(HandledThrowable(RuntimeException(), handled = true).makeHandled())
        // toString is the identity form followed by the wrapped throwable in brackets.
        assertTrue(h.toString().matches(Regex("HandledThrowable@[0-9a-f]+\\[java.lang.RuntimeException: boom]")))
    }
}
