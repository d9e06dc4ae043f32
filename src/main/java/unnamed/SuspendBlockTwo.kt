/*
 * Collects upstream through a SuspendBlockTwoCall, which passes each value and the downstream
 * collector to the receiver's transform; both collect methods match.
 */
package unnamed

class SuspendBlockTwo(val upstream: Flow, val receiver: NestedBlock) : Flow {

    suspend override fun collect(collector: FlowCollector) {
        upstream.collect(SuspendBlockTwoCall(outer = this, collector = collector))
    }

    suspend fun collectForInline(collector: FlowCollector) {
        upstream.collect(SuspendBlockTwoCall(outer = this, collector = collector))
    }
}
