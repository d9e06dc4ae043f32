/*
 * Colors the status bar and shifts views so that content laid out beneath the bar stays clear of
 * it. Color requests go from the Activity helpers to setWindowColor or setCompatWindowColor, which
 * pick a path by API level; the compat path also checks isFlyme and isMiuiVersionAtLeast6 first.
 * Every color path passes through calculateStatusColor. On API 19–20 the color comes from a view
 * added to the decor view, and from API 21 it comes from window.statusBarColor. The padding and
 * margin helpers all add getStatusBarHeight on top of the current value, so each call shifts the
 * view again.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.FloatRange
import androidx.annotation.RequiresApi
import java.util.regex.Pattern

object StatusBarUtil {
    /**
     * These are shared, mutable defaults read by setDefaultCompatActivityColor and by the default
     * arguments of setActivityColor and setWindowColor. Left at zero, calculateStatusColor gives
     * alpha 0 and so a fully transparent bar.
     */
    var defaultColor:Int = 0 //默认颜色
    var defaultAlpha:Float = 0f //透明度

    /**
     * Uses the compat path with the shared defaults, so the vendor or platform dark-icon setting
     * is applied as well.
     */
    fun setDefaultCompatActivityColor(activity: Activity){
        setCompatActivityColor(activity, defaultColor, defaultAlpha)
    }

    /**
     * 设置view距离顶部的的距离，类似于android:fitsSystemWindows="true"属性
     * 只针对大于等于19的版本有效
     */
    fun addPaddingTop(context: Context, view: View) {
        if (Build.VERSION.SDK_INT >= KITKAT_SDK) {
            // Keeps the existing top padding and adds the bar height to it, so a second call
            // doubles the offset.
            view.setPadding(view.paddingLeft, view.paddingTop + getStatusBarHeight(context), view.paddingRight, view.paddingBottom)
        }
    }
    /**
     * 设置view控件往上挤占
     */
    fun addMarginTop(context: Context, view: View){
        if (Build.VERSION.SDK_INT >= KITKAT_SDK) {
            val lp = view.layoutParams
            // Only MarginLayoutParams carry a top margin; any other params are assigned back
            // unchanged.
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.topMargin += getStatusBarHeight(context)
            }
            // Assigning layoutParams back makes the view request a new layout, so the changed
            // margin takes effect.
            view.layoutParams = lp
        }
    }
    /**
     * 设置view的高度和内边距都顶高
     */
    fun addHeightAndPaddingTop(context: Context, view: View) {
        if (Build.VERSION.SDK_INT >= KITKAT_SDK) {
            // Adds to the stored height whatever its value, unlike addHeightAndPaddingTopIfSet.
            // The field is changed in place without reassigning layoutParams, so the relayout
            // comes from the setPadding call.
            view.layoutParams.height += getStatusBarHeight(context)
            view.setPadding(view.paddingLeft, view.paddingTop + getStatusBarHeight(context), view.paddingRight, view.paddingBottom)
        }
    }
    /**
     * 设置view的高度和内边距都顶高，高度只在已设置为固定值时增加
     */
    fun addHeightAndPaddingTopIfSet(context: Context, view: View){
        if (Build.VERSION.SDK_INT >= KITKAT_SDK) {
            val lp = view.layoutParams
            // Only a fixed positive height grows. MATCH_PARENT (-1) and WRAP_CONTENT (-2) are left
            // alone, while the padding is still added. For example, a 56px bar with a 72px status
            // bar becomes 128px tall with 72px more top padding.
            if (lp != null && lp.height > 0) {
                lp.height += getStatusBarHeight(context)
            }
            view.setPadding(view.paddingLeft, view.paddingTop + getStatusBarHeight(context), view.paddingRight, view.paddingBottom)
        }
    }
    /**
     * 设置view距离顶部的的距离，其中view的控件高度已经包括了高度了（类似于android:fitsSystemWindows="true"属性
     */
    fun addPaddingAndHeightTop(context: Context, view: View) {
        if (Build.VERSION.SDK_INT >= KITKAT_SDK) {
            val lp = view.layoutParams
            // Same steps as addHeightAndPaddingTopIfSet.
            if (lp != null && lp.height > 0) {
                lp.height += getStatusBarHeight(context)
            }
            view.setPadding(view.paddingLeft, view.paddingTop + getStatusBarHeight(context), view.paddingRight, view.paddingBottom)
        }
    }
    /**
     * 获取状态栏高度
     */
    fun getStatusBarHeight(context: Context): Int {
        var result = 0
        // Looks up the platform's status_bar_height dimension by name; getIdentifier returns 0
        // when it is not found.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        } else {
            // Falls back to 24dp converted with the system display metrics, for example 72px at
            // density 3.0.
            result = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, Resources.getSystem().displayMetrics).toInt()
        }
        return result
    }
    /**
     * 设置状态栏底色颜色
     *
     */
    fun addStatusBarColorView(container: ViewGroup, color: Int, @FloatRange(from = 0.0, to = 1.0) alpha: Float) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            val statusColor = calculateStatusColor(color, alpha)
            // Any view with id android.R.id.custom inside the container is reused as the overlay,
            // so repeated calls recolor it instead of stacking new views.
            var view: View? = container.findViewById(android.R.id.custom)
            if (view == null) {
                // A fully transparent color creates no new overlay, but an existing overlay is
                // still set to that color below.
                if (statusColor != 0) {
                    view = View(container.context)
                    view.id = android.R.id.custom
                    val statusBarHeight = getStatusBarHeight(container.context)
                    // The view spans the full width.
                    val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight)
                    // Appended as the last child, so it draws after the container's existing
                    // children.
                    container.addView(view, lp)
                }
            }
            view?.setBackgroundColor(statusColor)
        }
    }

    fun calculateStatusColor(color: Int, @FloatRange(from = 0.0, to = 1.0) alpha: Float): Int {
        // -0x1000000 is the 0xFF000000 mask, and a color whose alpha byte is zero counts as 255.
        // For example, 0x80FF0000 with alpha 0.5 gives 128*0.5=64, so 0x40FF0000; 0x00FF0000 with
        // 0.5 gives 127, so 0x7FFF0000.
        val a = (alpha * (if ((color and -0x1000000) == 0) 255 else color ushr 24)).toInt()
        // Puts the scaled alpha in the top byte and keeps the RGB bits.
        return a shl 24 or (color and 0xffffff)
    }

    fun setCompatActivityColor(activity: Activity,color: Int, @FloatRange(from = 0.0, to = 1.0) alpha: Float){
        activity.window.apply { setCompatWindowColor(this,color, alpha) }
    }

    /**
     *  兼容最新方案
     */
    fun setCompatWindowColor(window: Window, color: Int, @FloatRange(from = 0.0, to = 1.0) alpha: Float){
        // The vendor checks come first and always request dark icons. On other systems, API 23 and
        // up uses the platform light-status-bar flag; API 19–22 uses the translucent flag plus an
        // overlay view and requests no dark icons.
        when {
            isFlyme() -> {
                setMeizuDarkIcon(window, true)
                setWindowColor(window, color, alpha)
            }
            isMiuiVersionAtLeast6() -> {
                setMiuiDarkIcon(window, true)
                setWindowColor(window, color, alpha)
            }
            else -> {
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                        setLightStatusBarFlag(window, true)
                        setWindowColor(window, color, alpha)
                    }
                    Build.VERSION.SDK_INT >= KITKAT_SDK -> {
                        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                        addStatusBarColorView(window.decorView as ViewGroup, color, alpha)
                    }
                    else -> {
                        setWindowColor(window, color, alpha)
                    }
                }
            }
        }
    }

    fun setActivityOpaqueColor(activity: Activity,color: Int){
        activity.window.apply { setWindowOpaqueColor(this,color) }
    }

    fun setWindowOpaqueColor(window: Window,color: Int){
        // Alpha 1.0 keeps the color's own alpha byte, or 255 if that byte is zero.
        setWindowColor(window, color, 1.0f)
    }

    /**
     * 设置window的statusbar颜色
     */
    fun setActivityColor(activity: Activity, color: Int = defaultColor, @FloatRange(from = 0.0, to = 1.0) alpha: Float = defaultAlpha){
        activity.window.apply { setWindowColor(this,color, alpha) }
    }

    fun setWindowColor(window: Window, color: Int = defaultColor, @FloatRange(from = 0.0, to = 1.0) alpha: Float = defaultAlpha){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A window with the translucent flag does not draw statusBarColor, so that flag is
            // cleared first and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = calculateStatusColor(color, alpha)
            var uiVisibility = window.decorView.systemUiVisibility
            // The layout-fullscreen flag lets content lie under the bar, so views near the top
            // need the addPaddingTop-style helpers to stay clear.
            uiVisibility = uiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.decorView.systemUiVisibility = uiVisibility
        } else if (Build.VERSION.SDK_INT >= KITKAT_SDK) {
            // API 19–20 has no statusBarColor, so the bar is made translucent and colored by the
            // overlay from addStatusBarColorView.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addStatusBarColorView(window.decorView as ViewGroup, color, alpha)
        } else if (Build.VERSION.SDK_INT >= KITKAT_SDK && Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            var uiVisibility = window.decorView.systemUiVisibility
            uiVisibility = uiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.decorView.systemUiVisibility = uiVisibility
        }
    }

    /**
     * 状态栏字体图标颜色设置，主要针对白色底字图标，一般是wifi、电量等图标
     */
    fun setDarkStatusIcon(activity: Activity, dark: Boolean) {
        // From API 23 the platform flag is used even on the vendor systems. Below 23 only the two
        // vendor paths act, and other devices are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setLightStatusBarFlag(activity.window, dark)
        } else {
            if (isFlyme()) {
                setMeizuDarkIcon(activity.window, dark)
            } else if (isMiuiVersionAtLeast6()) {
                setMiuiDarkIcon(activity.window, dark)
            }
        }
    }
    /**
     * 设置魅族系统dark icon.
     *
     * @param window
     * @param dark 暗色调
     */
    fun setMeizuDarkIcon(
        window: Window?,
        dark: Boolean
    ): Boolean {
        var result = false
        if (null != window) {
            try {
                val params = window.attributes
                // Both fields are read by reflection; if either lookup or access throws, the
                // exception is caught and logged, and the method returns false.
                val darkFlag = WindowManager.LayoutParams::class.java.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                val meizuFlags = WindowManager.LayoutParams::class.java.getDeclaredField("meizuFlags")
                darkFlag.isAccessible = true
                meizuFlags.isAccessible = true
                // The flag field is static, so it is read with a null receiver.
                val bit = darkFlag.getInt(null)
                var value = meizuFlags.getInt(params)
                value = if (dark) {
                    value or bit
                } else {
                    value and bit.inv()
                }
                meizuFlags.setInt(params, value)
                // The changed flags apply only once the attributes are assigned back to the
                // window.
                window.attributes = params
                result = true
            } catch (e: Exception) {
                Log.e("StatusBar", "darkIcon: failed")
            }

        }
        return result
    }

    /**
     * 判断是否Flyme 4/5 系统
     * @return boolean
     */
    fun isFlyme(): Boolean {
        // Returns true if any one of the build fingerprint, the incremental version or the display
        // string matches; the pattern search ignores case.
        return Build.FINGERPRINT.contains("Flyme_OS_4") ||
                Build.VERSION.INCREMENTAL.contains("Flyme_OS_4") ||
                Pattern.compile("Flyme OS [4|5]", Pattern.CASE_INSENSITIVE).matcher(Build.DISPLAY).find()
    }

    /**
     * 设置6.0+系统 状态栏文字为深色
     *
     * @param window 设置该window的状态栏
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun setLightStatusBarFlag(window: Window, dark: Boolean) {
        val decorView = window.decorView
        var flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        var systemUI = decorView.systemUiVisibility

        // Sets or clears only this bit, leaving other system UI flags as they were; a set bit
        // means dark icons on a light bar.
        if (dark) {
            systemUI = systemUI or flag
        } else {
            systemUI = systemUI and flag.inv()
        }

        decorView.systemUiVisibility = systemUI
    }

    /**
     *  设置小米MIUI系统 状态栏文字为深色
     */
    fun setMiuiDarkIcon(window: Window, dark: Boolean):Boolean{
        val clazz = window.javaClass
        try {
            val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
            // The field is static, so the object passed to getInt is ignored.
            val darkModeFlag = field.getInt(layoutParams)
            val extraFlagMethod = clazz.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            // setExtraFlags takes a value and a mask: passing the flag as both sets it, and
            // passing 0 with the flag as mask clears it.
            if (dark) {
                extraFlagMethod.invoke(window, darkModeFlag, darkModeFlag)// 黑色字体
            } else {
                extraFlagMethod.invoke(window, 0, darkModeFlag)// 清除黑色字体
            }
            // Returns true only when the reflective call succeeds; a missing class, field or
            // method falls to the catch and returns false.
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 判断是否开启MIUIV6模式
     */
    fun isMiuiVersionAtLeast6(): Boolean {
        return try {
            val miui_ui_version_name = "ro.miui.ui.version.name"
            val className = "android.os.SystemProperties"
            val clazz = Class.forName(className)
            val getMethod = clazz.getMethod("get", String::class.java)
            // Reads the system property through SystemProperties.get, reached by reflection.
            val miuiVersion = (getMethod.invoke(null, miui_ui_version_name)) as String
            // Strips v or V, then parses; for example "V12" gives 12 and returns true. A value
            // that does not parse throws, and the catch returns false.
            miuiVersion.replace(Regex("[vV]"), "").toInt() >= 6
        } catch (e: Exception) {
            false
        }
    }
    /**
     * Alias for the API 19 level, used by the version checks.
     */
    const val KITKAT_SDK = Build.VERSION_CODES.KITKAT
}
