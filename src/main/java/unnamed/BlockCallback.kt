package unnamed

// Callback that forwards each value, together with the downstream callback, to the builder's emitter
class BlockCallback(
    val capturedCallback: SuspendFunction,
    val capturedBuilder: CoroutineBuilder
) : SuspendFunction {
    override suspend fun invokeCallback(value: Any?): Any? {
        // The emitter's result is returned to the upstream flow unchanged, so the emitter decides
        // what each emission yields.
        return capturedBuilder.capturedScope.emit(
            capturedCallback,
            value
        )
    }

    // Same as invokeCallback, as a plain (non-override) entry point
    suspend fun invokeDirect(value: Any?): Any? {
        return capturedBuilder.capturedScope.emit(
            capturedCallback,
            value
        )
    }
}
