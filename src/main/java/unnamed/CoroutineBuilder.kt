package unnamed

// Flow that collects the captured flow and hands every value to the captured emitter
class CoroutineBuilder(
    val capturedFlow: Flow,
    val capturedScope: Emitter
) : Flow {
    override suspend fun collect(callback: SuspendFunction): Any? {
        // Wrap the downstream callback so each upstream value goes through the emitter
        capturedFlow.collect(BlockCallback(callback, this))
        // The upstream result is discarded; callers get Task only after collection completes, and
        // upstream exceptions pass through.
        return Task
    }

    // Same as collect, as a plain (non-override) entry point
    suspend fun collectAll(callback: SuspendFunction): Any? {
        capturedFlow.collect(
            BlockCallback(callback, this)
        )
        return Task
    }
}
