/*
 * Declares the receiving side of a channel: suspending and non-suspending receives, select
 * clauses, iteration and cancellation. Deprecated members stay declared with replacement hints,
 * and hidden ones remain only for already compiled callers.
 */
package unnamed

import java.util.concurrent.CancellationException

interface ReceiveChannel<out E> {
    @ExperimentalCoroutinesApi
    public val isClosedForReceive: Boolean

    @ExperimentalCoroutinesApi
    public val isEmpty: Boolean

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
    public fun cancel() = cancel(null)

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
    public fun cancel(cause: Throwable? = null): Boolean

    /**
     * Because it is an operator, a for loop can consume elements straight from the channel.
     */
    public operator fun iterator(): ChannelIterator<E>

    public val onReceive: SelectClause1<E>

    @InternalCoroutinesApi
    public val onReceiveCatching: SelectClause1<ChannelResult<E>>

    @Deprecated(
        level = DeprecationLevel.WARNING,
        message = "Deprecated in favor of onReceiveOrClosed and onReceiveOrNull extension",
        replaceWith = ReplaceWith(expression = "onReceiveOrNull", imports = ["kotlinx.coroutines.channels.onReceiveOrNull"])
    )
    public val onReceiveOrNull: SelectClause1<E?>

    public suspend fun receive(): E

    @Deprecated(
        level = DeprecationLevel.WARNING,
        message = "Deprecated in favor of receiveOrClosed and receiveOrNull extension",
        replaceWith = ReplaceWith(expression = "receiveOrNull", imports = ["kotlinx.coroutines.channels.receiveOrNull"])
    )
    public suspend fun receiveOrNull(): E?

    @InternalCoroutinesApi
    public suspend fun receiveOrClosed(): ChannelResult<E>

    /**
     * Returns without suspending; if E is nullable, a null result cannot be told apart from a
     * received null.
     */
    public fun poll(): E?

    public fun cancel(cause: CancellationException? = null)

}
