/*
 * Builds a dialog from dg_tip and wires it in onCreate. The content text comes from tipText,
 * confirm calls the listener and then dismisses, and cancel only dismisses. It has no enter or
 * exit animator and dims the screen behind it at 0.8.
 */
package unnamed

import android.animation.AnimatorSet
import android.app.Activity
import android.widget.TextView
import com.alteno.navigation.zxssdh.R

/**
 * Confirmation for closing the account: type 0 asks first, type 1 asks once more. Confirm
 * notifies the listener and dismisses; cancel only dismisses.
 */
open class TipDialog(activity: Activity, private val type: Int) : BaseDialog(activity) {

    interface OnConfirmListener {
        fun onConfirm()
    }

    private var listener: OnConfirmListener? = null

    fun setListener(listener: OnConfirmListener) {
        this.listener = listener
    }

    override fun getEnterAnimator(): AnimatorSet? = null

    override fun getExitAnimator(): AnimatorSet? = null

    override fun getDimAmount(): Float = 0.8f

    override fun getLayoutId(): Int = R.layout.dg_tip

    /**
     * Any type other than 0 gets the second text, so 2 behaves like 1.
     */
    protected open fun tipText(): String = if (type == 0) {
        "注销账号后，您的账号信息将被清除，确定要注销账号吗？"
    } else {
        "注销后数据将无法恢复，请再次确认是否注销？"
    }

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_tip_content).text = tipText()
        setOnClick(findViewById<TextView>(R.id.tv_sure)) {
            // Without a listener, confirm only dismisses.
            listener?.onConfirm()
            dismiss()
        }
        setOnClick(findViewById<TextView>(R.id.tv_cancel)) {
            dismiss()
        }
    }
}
