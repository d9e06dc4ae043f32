package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

class SuspendBlockOne(val upstream: Flow, val block: suspend (SafeCollector) -> Unit) : Flow {

    suspend override fun collect(collector: FlowCollector) {
        // A shared box, so a change SuspendBlockOneCall makes during upstream collection is seen
        // after it.
        val ended = Ref.BooleanRef()
        ended.element = true
        upstream.collect(SuspendBlockOneCall(collector = collector, ended = ended))
        // The block only runs while the flag is still set after the upstream has been collected.
        if (!ended.element) return
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            this.block(safeCollector)
        } finally {
            // Runs even when block throws.
            safeCollector.release()
        }
    }
}
