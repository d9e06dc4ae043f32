/*
 * Reads the channel from the app's own manifest meta-data on every call and caches nothing.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager

/**
 * The distribution channel from the manifest's UMENG_CHANNEL meta-data, or DEFAULT.
 */
object ChannelUtil {
    const val DEFAULT = "official"

    fun getChannel(context: Context): String {
        // Null meta-data or a missing key falls through the Elvis operator to DEFAULT, and an
        // unknown package name is caught below.
        return try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.getString("UMENG_CHANNEL") ?: DEFAULT
        } catch (e: PackageManager.NameNotFoundException) {
            DEFAULT
        }
    }
}
