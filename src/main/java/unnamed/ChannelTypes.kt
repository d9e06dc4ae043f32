/*
 * Declares local coroutine marker annotations and two empty marker interfaces, and aliases
 * ChannelValue as ChannelResult.
 */
package unnamed

/** Marks declarations internal to the coroutine pieces of this package. */
annotation class InternalCoroutinesApi

/** Marks declarations whose shape may still change. */
annotation class ExperimentalCoroutinesApi

interface ChannelIterator<out E>

interface SelectClause1<out Q>

/** A received value or the channel's close marker. */
typealias ChannelResult<T> = ChannelValue<T>
