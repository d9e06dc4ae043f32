package unnamed

/**
 * An iterator over a sequence of [Short] values.
 */
@Deprecated(message = "This class is not going to be stabilized and is to be removed soon.", level = DeprecationLevel.ERROR)
@SinceKotlin(version = "1.3")
public abstract class ShortIterator : Iterator<Short> {
    /**
     * Final, so subclasses implement only nextShort and every next call goes through it.
     */
    override final fun next() = nextShort()

    /** Returns the next element in the iteration. */
    public abstract fun nextShort(): Short
}
