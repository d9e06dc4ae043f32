/*
 * Shows a dimmed dialog with no animations that asks the user to confirm revoking privacy-policy
 * consent. Confirm runs the registered listener and then dismisses the dialog, while cancel only
 * dismisses it.
 */
package unnamed

import android.animation.AnimatorSet
import android.content.Context
import android.widget.TextView
import com.alteno.navigation.zxssdh.R
import com.alteno.navigation.zxssdh.util.SpanUtils

class RevokeDialog(context: Context) : BaseDialog(context) {
    override fun getEnterAnimator(): AnimatorSet? = null
    override fun getExitAnimator(): AnimatorSet? = null
    override fun getDimAmount(): Float = 0.8f
    override fun getLayoutId(): Int = R.layout.dg_revoke_user

    interface ClickListener {
        fun onClick()
    }

    /**
     * Stays null until it is set; in that case, confirm only dismisses the dialog.
     */
    var listener: ClickListener? = null

    fun setOnClickListen(listener: ClickListener) {
        this.listener = listener
    }

    override fun onCreate() {
        setOnClick(findViewById<TextView>(R.id.tv_sure)) {
            // Runs before dismiss, so the dialog is still showing when the listener is called.
            listener?.onClick()
            this.dismiss()
        }

        setOnClick(findViewById<TextView>(R.id.tv_cancel)) {
            this.dismiss()
        }

        // Builds the notice that revoking consent clears all data and exits the app, naming the
        // app three times from a string resource.
        SpanUtils.with(findViewById<TextView>(R.id.tv_content))
            .append("撤销同意隐私政策及用户协议后，将清空当前所有信息并退出应用。如果您撤回对")
            .append(context.getString(com.umeng.umzid.R.string.app_name))
            .append("隐私政策的同意，我们将会停止收集您的个人信息，并按照法律规定删除应用所收集的个人信息，但其他法律法规对于个人信息保存期限有明确规定的除外。因为")
            .append(context.getString(com.umeng.umzid.R.string.app_name))
            .append("服务的提供依赖于必要的个人信息收集，如您撤销同意，则视为您不同意我们继续向您提供")
            .append(context.getString(com.umeng.umzid.R.string.app_name))
            .append("的服务。确定撤销?")
            .create()
    }
}
