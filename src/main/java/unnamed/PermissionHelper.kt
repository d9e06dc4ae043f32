/*
 * Replaces the container's contents with a single plain TextView that names the permission to turn
 * on.
 */
package unnamed

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView

object PermissionHelper {
    /**
     * Puts into the container the settings step that grants the permission of type
     * (3 location, 2 and 5 storage, 1 camera, as NoPermissionDialog counts them).
     */
    fun showNoPermissionTip(activity: Activity, container: FrameLayout, type: Int) {
        // Any other type returns before the container is touched, so its earlier views stay in
        // place.
        val name = when (type) {
            3 -> "位置"
            2, 5 -> "存储"
            1 -> "相机"
            else -> return
        }
        container.removeAllViews()
        container.addView(TextView(activity).apply { text = "打开【权限】，将【$name】设为允许" })
    }
}
