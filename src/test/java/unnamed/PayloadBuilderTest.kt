/*
 * Checks that add appends its varargs in order, keeps nulls and duplicates, and can be chained.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class PayloadBuilderTest {
    @Test fun addKeepsOrderNullsAndDuplicates() {
        val builder = PayloadBuilder(null, null)
        builder.add(1, null, 1).add("x")
        assertEquals(listOf(1, null, 1, "x"), builder.items)
    }
}
