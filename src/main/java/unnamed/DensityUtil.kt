/*
 * Uses the system display density, so no Context is needed. For example, 10dp at density 2.75
 * gives 27.5 + 0.5 = 28.0, which truncates to 28px.
 */
package unnamed

import android.content.res.Resources

object DensityUtil {
    /**
     * Converts dp to whole pixels for the screen's density, rounded to the nearest pixel.
     */
    fun dp2px(dp: Float): Int {
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }
}
