/*
 * A minimal cold-stream model in which values reach either a FlowCollector or a SuspendFunction
 * callback. Each collect default wraps its argument as the other kind, so one override serves both
 * forms. Emitter and NestedBlock are hooks for shaping each value, and Task is the marker returned
 * when collection ends.
 */
package unnamed

/** A suspending callback that receives each value of a flow. */
interface SuspendFunction {
    suspend fun invokeCallback(value: Any?): Any?
}

/** Receives the values of a flow one by one. */
interface FlowCollector {
    suspend fun emit(value: Any?)
}

/**
 * A cold stream of values. Implementers override one of the two collect forms; each form's default
 * bridges to the other, so a flow written in one form can be collected in both.
 */
interface Flow {
    /**
     * If neither collect form is overridden, these defaults call each other without end, so an
     * implementer must override one of them.
     */
    suspend fun collect(callback: SuspendFunction): Any? {
        collect(object : FlowCollector {
            override suspend fun emit(value: Any?) {
                callback.invokeCallback(value)
            }
        })
        return Task
    }

    suspend fun collect(collector: FlowCollector) {
        collect(object : SuspendFunction {
            override suspend fun invokeCallback(value: Any?): Any? {
                collector.emit(value)
                return Task
            }
        })
    }
}

/** Decides what a value becomes on its way to the downstream callback. */
interface Emitter {
    suspend fun emit(callback: SuspendFunction, value: Any?): Any?
}

/** Transforms one upstream value into any number of emissions to the collector. */
interface NestedBlock {
    suspend fun transform(collector: FlowCollector, value: Any?)
}

/** The completion marker a finished collection or dispatch hands on. */
object Task {
    val INSTANCE: Task get() = this
}
