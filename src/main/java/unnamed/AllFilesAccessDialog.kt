/*
 * A TipDialog variant that passes its type and its confirm listener straight to TipDialog and adds
 * only its own tip text.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

/**
 * Asks for all-files access (Android 11+); confirm notifies the listener, which opens the
 * settings page, then dismisses; cancel only dismisses.
 */
class AllFilesAccessDialog(activity: FragmentActivity, type: Int) : TipDialog(activity, type) {

    /**
     * Subtypes TipDialog's listener so that callers can name a type specific to this dialog.
     */
    interface OnConfirmListener : TipDialog.OnConfirmListener

    fun setOnConfirm(listener: OnConfirmListener) = setListener(listener)

    override fun tipText() = "读写文件需要【所有文件访问权限】，请在接下来的设置页中开启【允许管理所有文件】"
}
