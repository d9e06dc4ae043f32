/*
 * Formats doubles as plain digit strings with half-up rounding, and keeps one reused DecimalFormat
 * per thread for 0 to 3 fraction digits.
 */
package unnamed

import java.math.RoundingMode
import java.text.DecimalFormat

private val assertionsEnabled = NamedVectorDouble::class.java.desiredAssertionStatus()

internal fun isAssertionsEnabled(): Boolean {
    return assertionsEnabled
}

/**
 * Only a maximum is set here, so trailing zeros are dropped: 2.5 with 3 digits gives 2.5.
 */
public fun formatDecimals(value: Double, fractionDigits: Int): String {
    return createFormat(0).apply {
        maximumFractionDigits = fractionDigits
    }.format(value)
}

/**
 * DecimalFormat is not thread-safe, so each slot holds a separate instance for each thread.
 */
private val formatCache = Array(4) {
    ThreadLocal<DecimalFormat>()
}

public fun formatCached(value: Double, fractionDigits: Int): String {
    val df =
        if (fractionDigits < formatCache.size) {
            val dfc = formatCache[fractionDigits]
            dfc.get() ?: createFormat(fractionDigits).also {
                dfc.set(it)
            }
        } else {
            createFormat(fractionDigits)
        }

    return df.format(value)
}

private fun createFormat(fractionDigits: Int): DecimalFormat {
    return DecimalFormat("0").apply {
        // Raising the minimum also raises the pattern's zero maximum, so 2.5 with 2 digits gives
        // 2.50.
        if (fractionDigits > 0) this.minimumFractionDigits = fractionDigits
        roundingMode = RoundingMode.HALF_UP
    }
}
