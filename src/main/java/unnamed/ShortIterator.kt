package unnamed

/**
 * An iterator over a sequence of [Short] values.
 */
@u30f1u30f1u42au3029u30f1u42au42eu3029u30f1(message = "This class is not going to be stabilized and is to be removed soon.", level = u42au42au42eu42au42eu30f1u42au42a.ERROR)
@u30f1u30f1u30f1u42eu42au42eu42au42e(version = "1.3")
public abstract class ShortIterator : Iterator<Short> {
    /**
     * Final, so subclasses implement only nextShort and every next call goes through it.
     */
    override final fun next() = nextShort()

    /** Returns the next element in the iteration. */
    public abstract fun nextShort(): Short
}
