/*
 * Pins a full-width, content-high dialog to the top of the window and fills its title and text
 * from type in onCreate. It has no animators and a light dim of 0.3.
 */
package unnamed

import android.animation.AnimatorSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alteno.navigation.zxssdh.R

/**
 * Says at the top of the screen why the permissions of type (3 location, 2 and 5 storage,
 * 1 camera, as NoPermissionDialog counts them) are asked for, while the system request is up.
 */
class TopPermissionDialog(activity: FragmentActivity, private val type: Int) : BaseDialog(activity) {

    override fun getEnterAnimator(): AnimatorSet? = null

    override fun getExitAnimator(): AnimatorSet? = null

    override fun getDimAmount(): Float = 0.3f

    override fun getLayoutId(): Int = R.layout.dg_top_permission

    override fun onCreate() {
        window?.setGravity(Gravity.TOP)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Any other type, such as 0 or 4, falls to the generic title and text.
        val (title, content) = when (type) {
            3 -> "位置权限使用说明" to "用于获取您的位置，在地图上显示、规划路线和导航"
            2, 5 -> "存储权限使用说明" to "用于保存和读取图片等文件"
            1 -> "相机权限使用说明" to "用于拍摄照片"
            else -> "权限使用说明" to "用于使用当前功能"
        }
        findViewById<TextView>(R.id.tv_top_permission_title).text = title
        findViewById<TextView>(R.id.tv_top_permission_content).text = content
    }
}
