package unnamed

/**
 * Each constant copies the built-in Byte value: -128 to 127, stored in one byte of eight bits.
 */
public object ByteConstants {
    /**
     * The minimum value of an element of the type [Byte].
     */
    public const val MIN_VALUE: Byte = Byte.MIN_VALUE

    /**
     * The maximum value of an element of the type [Byte].
     */
    public const val MAX_VALUE: Byte = Byte.MAX_VALUE
    /**
     * The number of bytes used to represent an object of the type [Byte] in a binary form.
     */
    @SinceKotlin(version = "1.3")
    public const val SIZE_BYTES: Int = Byte.SIZE_BYTES

    /**
     * The number of bits used to represent an object of the type [Byte] in a binary form.
     */
    @SinceKotlin(version = "1.3")
    public const val SIZE_BITS: Int = Byte.SIZE_BITS
}
