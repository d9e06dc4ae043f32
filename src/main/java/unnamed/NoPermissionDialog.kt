/*
 * Shows a dimmed dialog that tells the user a permission is off and offers a button that opens
 * this app's page in the system settings. BaseDialog reads the overridden hooks for the layout, a
 * 0.8 dim amount and the animators. onCreate then sets the title and body text from the type code
 * and wires both buttons to dismiss. It then passes the layout's container to PermissionHelper
 * along with the same type. The stored host context is cast to Activity both for the settings
 * intent and for that helper call.
 */
package unnamed

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.FrameLayout
import android.widget.TextView
import com.alteno.navigation.zxssdh.R

/**
 * 权限未开启时的提示弹窗，引导用户到系统设置中开启权限
 */
class NoPermissionDialog(context: Context, var type: Int) :
    BaseDialog(context) {
    /**
     * Returning null from both animator hooks supplies no enter or exit animation.
     */
    override fun getEnterAnimator(): AnimatorSet? {
        return null
    }

    override fun getExitAnimator(): AnimatorSet? {
        return null
    }

    override fun getDimAmount(): Float {
        return 0.8f
    }

    override fun getLayoutId(): Int {
        return R.layout.dg_no_permission_tip
    }

    /**
     * Shadows the constructor parameter, so the setter can later replace the context that onCreate
     * and the settings button use.
     */
    private var context: Context? = context

    fun getHostContext(): Context? {
        return context
    }

    fun setHostContext(context: Context?) {
        this.context = context
    }


    interface ActionCallback {
        fun onAction()
    }

    var callback: ActionCallback? = null

    fun setCallbackListener(listener: ActionCallback?) {
        this.callback = listener
    }


    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        // Code 3 picks location text, 2 or 5 picks storage, and 1 picks camera; any other code
        // keeps the layout's own text while still reaching PermissionHelper.
        when (type) {
            3 -> {
                findViewById<TextView>(R.id.permission_tip_wm_title).text = "无法使用位置权限"
                findViewById<TextView>(R.id.tv_permission_content).setText(
                    "在【设置】>【应用程序】>【${
                        context?.resources?.getString(
                            com.umeng.umzid.R.string.app_name
                        )
                    }】>【权限】>【位置】中启用位置权限"
                )
            }
            2, 5 -> {
                findViewById<TextView>(R.id.permission_tip_wm_title).text = "无法使用存储权限"
                findViewById<TextView>(R.id.tv_permission_content).setText(
                    "在【设置】>【应用程序】>【${
                        context?.resources?.getString(
                            com.umeng.umzid.R.string.app_name
                        )
                    }】>【权限】>【存储】中启用存储权限"
                )
            }
            1 -> {
                findViewById<TextView>(R.id.permission_tip_wm_title).text = "无法使用相机"
                findViewById<TextView>(R.id.tv_permission_content).setText(
                    "在【设置】>【应用程序】>【${
                        context?.resources?.getString(
                            com.umeng.umzid.R.string.app_name
                        )
                    }】>【权限】>【相机】中启用照相机"
                )
            }
        }
        findViewById<TextView>(R.id.bt_setting).setOnClickListener {
            //打开应用详情设置页
            val intent =
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // A package-scheme URI built from the app's package name points the details screen at
            // this app.
            intent.data = Uri.fromParts("package", (context as Activity).packageName, null)
            (context as Activity).startActivity(intent)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_cancle).setOnClickListener {
            dismiss()
        }
        // The nullable cast skips the tip when the host context was set to null, but a
        // non-Activity context throws ClassCastException here.
        val activity = context as Activity?
        if (activity != null) {
            val container = findViewById<FrameLayout>(R.id.fl_container)
            PermissionHelper.showNoPermissionTip(activity, container, type)
        }
    }




}
