/*
 * Each value passed to emit or emitForInline goes to the receiver's transform along with the
 * downstream collector.
 */
package unnamed

class SuspendBlockTwoCall(val collector: FlowCollector, val outer: SuspendBlockTwo) : FlowCollector {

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
