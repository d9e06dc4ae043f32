/*
 * Forwards each emit to the wrapped collector until release sets it to null; any emit after that
 * throws IllegalStateException through error.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

/** Lets a block emit to the collector until it is released. */
class SafeCollector(collector: FlowCollector, val collectContext: CoroutineContext) : FlowCollector {
    private var collector: FlowCollector? = collector

    override suspend fun emit(value: Any?) {
        (collector ?: error("SafeCollector was released")).emit(value)
    }

    fun release() {
        collector = null
    }
}
