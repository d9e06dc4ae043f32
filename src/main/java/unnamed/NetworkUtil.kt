/*
 * Uses the deprecated activeNetworkInfo, hence the suppression. A missing service or no active
 * network both give false, because null compared with true is false.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import com.alteno.navigation.zxssdh.base.BaseMapApp

object NetworkUtil {
    /**
     * True when the app context's connectivity service reports a connected active network.
     */
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean {
        val cm = BaseMapApp.CONTEXT.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return cm?.activeNetworkInfo?.isConnected == true
    }
}
