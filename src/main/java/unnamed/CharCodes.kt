/*
 * Adds an Int-to-Char conversion that rejects codes outside the Char range, plus a Char-to-code
 * helper.
 */
package unnamed

@Suppress("NOTHING_TO_INLINE")
public inline fun Int.toChar(): Char {
    // For example, -1 or 65536 throws instead of being truncated to 16 bits.
    if (this < Char.MIN_VALUE.code || this > Char.MAX_VALUE.code) {
        throw IllegalArgumentException("Invalid Char code: $this")
    }
    return this.toChar()
}

// Intentionally empty.
public inline fun Char.reserve() {}

@Suppress("NOTHING_TO_INLINE")
public inline fun Char.toInt(): Int {
    return this.code
}
