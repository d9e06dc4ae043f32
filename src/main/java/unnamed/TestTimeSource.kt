/*
 * Provides a hand-driven nanosecond time source: read returns the mutable reading field, and
 * advance adds a duration to it, failing instead of wrapping when the Long would overflow.
 */
package unnamed

import kotlin.time.AbstractLongTimeSource
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime

@SinceKotlin("1.3")
@ExperimentalTime
public class TestTimeSource() : AbstractLongTimeSource(DurationUnit.NANOSECONDS) {
    @JvmField
    var reading = 0L

    public override fun read() = reading

    /**
     * Advances this time source's reading by [duration].
     *
     * @throws IllegalStateException if the [Long] nanosecond value of the time reading
     * overflows as a result of the advancement.
     */
    fun advance(duration: Duration) {
        val delta = duration.toLong(unit)
        // toLong coerces out-of-range durations to MIN_VALUE or MAX_VALUE, so those values are
        // rechecked in Double arithmetic.
        val detectOverflow = delta == Long.MIN_VALUE || delta == Long.MAX_VALUE
        val newReading = if (detectOverflow) {
            val deltaDouble = duration.toDouble(unit)
            val newReadingDouble = reading + deltaDouble
            if (newReadingDouble > Long.MAX_VALUE || newReadingDouble < Long.MIN_VALUE)
                throwOverflow(duration)
            newReadingDouble.toLong()

        } else {
            val newReading = reading + delta
            // Overflow happened only if reading and delta share a sign but the sum's sign differs;
            // for example, MAX_VALUE plus 1 wraps negative.
            if ((reading xor delta) >= 0 && (reading xor newReading) < 0)
                throwOverflow(duration)
            newReading
        }
        reading = newReading
    }

    private fun throwOverflow(duration: Duration): Nothing =
            error("TestTimeSource will overflow if its reading ${reading}ns is advanced by $duration.")
}
