/*
 * Reads the app's versionName from the package manager, and a null versionName becomes an empty
 * string.
 */
package unnamed

import com.alteno.navigation.zxssdh.base.BaseMapApp

object AppInfo {
    fun versionName(): String {
        val context = BaseMapApp.CONTEXT
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}
