/*
 * Each collect call wraps the downstream collector and this instance in a new
 * SuspendBlockThreeCall, which then receives every upstream value.
 */
package unnamed

/** Passes each upstream value through the receiver's transform. */
class SuspendBlockThree(val upstream: Flow, val receiver: NestedBlock) : Flow {
    override suspend fun collect(collector: FlowCollector) {
        upstream.collect(SuspendBlockThreeCall(collector = collector, outer = this))
    }
}
