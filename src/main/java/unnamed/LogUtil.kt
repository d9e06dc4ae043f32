/*
 * Writes error-level entries to the Android log, under a caller-given tag or a fixed one, turning
 * integers into text first.
 */
package unnamed

import android.util.Log

object LogUtil {
    @JvmStatic
    fun logErrorWithNumber(tag: String?, number: Int) {
        Log.e(tag, number.toString())
    }

    @JvmStatic
    fun logErrorWithTag(tag: String?, string: String?) {
        // The !! throws NullPointerException when the message is null, though a null tag is passed
        // through.
        Log.e(tag, string!!)
    }

    @JvmStatic
    fun logError(string: String?) {
        Log.e("TAG--LogUtil", string!!)
    }

    @JvmStatic
    fun logErrorNumber(number: Int) {
        Log.e("TAG--LogUtil", number.toString())
    }
}
