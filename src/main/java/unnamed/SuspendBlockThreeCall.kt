/*
 * Hands each emitted value, with the downstream collector, to transform run in the scope of the
 * outer object's receiver; both emit methods match.
 */
package unnamed

class SuspendBlockThreeCall(val collector: FlowCollector, val outer: SuspendBlockThree) : FlowCollector {

    suspend override fun emit(value: Any?) {
        with(outer.receiver) {
            transform(collector, value)
        }
    }

    suspend fun emitForInline(value: Any?) {
        with(outer.receiver) {
            transform(collector, value)
        }
    }
}
