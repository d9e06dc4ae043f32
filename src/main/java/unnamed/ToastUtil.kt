/*
 * Shows a short toast through the context held by BaseMapApp, so callers need no Activity. All
 * three functions behave the same.
 */
package unnamed

import android.widget.Toast
import com.alteno.navigation.zxssdh.base.BaseMapApp

object ToastUtil {
    fun show(message: String) {
        Toast.makeText(BaseMapApp.CONTEXT, message, Toast.LENGTH_SHORT).show()
    }

    fun showToast(message: String) = show(message)

    fun showMessage(message: String) = show(message)
}
