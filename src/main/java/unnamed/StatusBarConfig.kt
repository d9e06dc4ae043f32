/*
 * Collects status bar choices on an instance made through create or with, and applies them only
 * when init runs. Setters called after init change nothing until init runs again. The chaining
 * setters return the same instance.
 */
package unnamed

import android.app.Activity
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Status bar settings applied by init(): translucent (content under a transparent bar) or an
 * opaque colour, and dark or light icons.
 */
class StatusBarConfig private constructor(private val activity: Activity) {
    private var translucent = false
    private var darkFont = false
    @ColorRes
    private var colorRes = 0

    fun setTranslucent(translucent: Boolean) {
        this.translucent = translucent
    }

    fun statusBarDarkFont(dark: Boolean) = apply { darkFont = dark }

    fun statusBarColor(@ColorRes color: Int) = apply { colorRes = color }

    /**
     * Translucent wins: when it is true, a colour set through statusBarColor is ignored, and when
     * neither is set the bar colour is left alone. The icon setting is always applied last, with
     * light icons (false) by default.
     */
    fun init() {
        if (translucent) {
            StatusBarUtil.setActivityColor(activity)
        } else if (colorRes != 0) {
            StatusBarUtil.setActivityOpaqueColor(activity, ContextCompat.getColor(activity, colorRes))
        }
        StatusBarUtil.setDarkStatusIcon(activity, darkFont)
    }

    companion object {
        fun create(activity: Activity) = StatusBarConfig(activity)

        fun with(activity: Activity) = StatusBarConfig(activity)
    }
}
