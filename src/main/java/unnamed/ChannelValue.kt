package unnamed

/**
 * Holds either a value received from a channel or a [Closed] marker
 * telling that the channel was closed.
 */
@JvmInline
public value class ChannelValue<out T>
/**
 * A success value that is itself a Closed reads back as closed, because every accessor only checks
 * the holder's type.
 */
public constructor(
    /**
     * The value itself, or a [Closed] marker.
     */
    private val holder: Any?
) {
    /**
     * Returns `true` if the channel was closed.
     */
    public val isClosed: Boolean get() = holder is Closed

    /**
     * Returns the close cause, or throws an [IllegalStateException] if the channel was not closed.
     */
    public val cause: Throwable? get() = if (holder is Closed) holder.cause else error("Channel was not closed")

    /**
     * Returns the value, or `null` if the channel was closed.
     */
    public fun getOrNull(): T? = if (holder is Closed) null else holder as T

    /**
     * Returns the value, or throws an [IllegalStateException] if the channel was closed.
     */
    public fun getOrThrow(): T = if (holder is Closed) error("Channel was closed") else holder as T

    override fun toString(): String = when (holder) {
        is Closed -> holder.toString()
        else -> "Value($holder)"
    }

    /**
     * Marker stored in place of a value when the channel was closed.
     */
    public class Closed(
        @JvmField public val cause: Throwable?
    ) {
        override fun equals(other: Any?): Boolean = other is Closed && cause == other.cause
        /**
         * A null cause hashes to 0 through Kotlin's nullable hashCode, which matches equals, where
         * two null causes are equal.
         */
        override fun hashCode(): Int = cause.hashCode()
        override fun toString(): String = "Closed($cause)"
    }

    /**
     * closed keeps a null cause as given, and reading cause then returns null instead of throwing.
     */
    public companion object {
        /**
         * Wraps a value.
         */
        public fun <E> success(value: E): ChannelValue<E> =
            ChannelValue(value)

        /**
         * Wraps a close marker with the given cause.
         */
        public fun <E> closed(cause: Throwable?): ChannelValue<E> = ChannelValue(Closed(cause))
    }
}
