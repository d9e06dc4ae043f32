/*
 * Sets the shared flag to false on every value before passing the value on. Whoever holds the same
 * Ref therefore sees false once any value has arrived.
 */
package unnamed

import kotlin.jvm.internal.Ref

/** Forwards upstream values and clears the ended flag, telling SuspendBlockOne the upstream was not empty. */
class SuspendBlockOneCall(val collector: FlowCollector, val ended: Ref.BooleanRef) : FlowCollector {
    override suspend fun emit(value: Any?) {
        ended.element = false
        collector.emit(value)
    }
}
