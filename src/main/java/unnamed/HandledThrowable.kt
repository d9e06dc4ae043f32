/*
 * Pairs a throwable with a one-way handled flag that is updated atomically through a field
 * updater.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

public open class HandledThrowable(
    @JvmField public val cause: Throwable,
    handled: Boolean = false
) {

    @Volatile @JvmField
    var _handled: Int = if (handled) 1 else 0

    override fun toString(): String = "${DebugStrings.get(this)}[$cause]"

    /**
     * Only the first caller to flip 0 to 1 gets true; on an object built as handled, this returns
     * false.
     */
    public fun makeHandled(): Boolean = HANDLED_UPDATER.compareAndSet(this, 0, 1)

    public val isHandled: Boolean get() = _handled != 0

    companion object {
        @JvmField
        val HANDLED_UPDATER: AtomicIntegerFieldUpdater<HandledThrowable>
            = AtomicIntegerFieldUpdater.newUpdater(HandledThrowable::class.java, "_handled")
    }
}
