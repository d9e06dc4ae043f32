/*
 * A single enum constant whose methods pass title bar padding and status icon darkness for an
 * activity on to StatusBarUtil.
 */
package unnamed

import android.app.Activity
import android.view.View

/** TITLE_BAR: a title bar kept clear of the status bar drawn over it. */
enum class BarStyle {
    TITLE_BAR;

    fun fitTitleBar(activity: Activity, titleBar: View) = StatusBarUtil.addPaddingTop(activity, titleBar)

    fun setDarkFont(activity: Activity, dark: Boolean) = StatusBarUtil.setDarkStatusIcon(activity, dark)
}
