/*
 * Checks that MappedSingle applies the predicate to the source's value and the fixed second value
 * "abc". It emits the Boolean result, or the predicate's exception through onError.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class MappedSingleTest {
    /**
     * Everything runs synchronously in subscribe, so the list is complete on return: success
     * values and error messages, in order.
     */
    private fun run(value: String, predicate: PairPredicate<Any, Any>): List<Any?> {
        val events = mutableListOf<Any?>()
        MappedSingle(SingleValueSource<String> { it.onSuccess(value) }, "abc", predicate)
            .subscribe(object : ValueObserver<Boolean> {
                override fun onSubscribe(d: Disposable) {}
                override fun onSuccess(value: Boolean) { events += value }
                override fun onError(e: Throwable) { events += e.message }
            })
        return events
    }

    @Test fun emitsThePredicateResultOrItsError() {
        val equal = PairPredicate<Any, Any> { a, b -> a == b }
        assertEquals(listOf(true), run("abc", equal))
        assertEquals(listOf(false), run("x", equal))
        assertEquals(listOf("bad"), run("abc") { _, _ -> throw IllegalStateException("bad") })
    }
}
