package unnamed

import android.animation.AnimatorSet
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alteno.navigation.zxssdh.R

/**
 * Asks for all-files access (Android 11+); confirm notifies the listener, which opens the
 * settings page, then dismisses; cancel only dismisses.
 */
class AllFilesAccessDialog(activity: FragmentActivity, type: Int) : BaseDialog(activity) {

    interface OnConfirmListener {
        fun onConfirm()
    }

    private var listener: OnConfirmListener? = null

    fun setOnConfirm(listener: OnConfirmListener) {
        this.listener = listener
    }

    override fun getEnterAnimator(): AnimatorSet? = null

    override fun getExitAnimator(): AnimatorSet? = null

    override fun getDimAmount(): Float = 0.8f

    override fun getLayoutId(): Int = R.layout.dg_tip

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_tip_content).text =
            "读写文件需要【所有文件访问权限】，请在接下来的设置页中开启【允许管理所有文件】"
        setOnClick(findViewById<TextView>(R.id.tv_sure)) {
            listener?.onConfirm()
            dismiss()
        }
        setOnClick(findViewById<TextView>(R.id.tv_cancel)) {
            dismiss()
        }
    }
}
