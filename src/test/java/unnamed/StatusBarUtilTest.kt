/*
 * Exercises StatusBarUtil on a Robolectric activity: status bar colour with the alpha forced
 * opaque or scaled, top padding by the status bar height, and the light-status-bar flag for dark
 * icons.
 */
package unnamed

import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatusBarUtilTest {

    @Test
    fun coloursPadsAndSwitchesIconTone() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val decor = activity.window.decorView
        // 0x00FF0000 has zero alpha; the opaque setter still yields 0xFFFF0000 and also lays
        // content out under the status bar.
        StatusBarUtil.setActivityOpaqueColor(activity, 0x00FF0000)
        assertEquals(0xFFFF0000.toInt(), activity.window.statusBarColor)
        assertTrue(decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0)
        // With 0.5 the 0x80 alpha halves to 0x40, while the red channel is kept.
        StatusBarUtil.setActivityColor(activity, 0x80FF0000.toInt(), 0.5f)
        assertEquals(0x40FF0000, activity.window.statusBarColor)

        val bar = View(activity).apply { setPadding(0, 5, 0, 0) }
        StatusBarUtil.addPaddingTop(activity, bar)
        // The status bar height is added to the padding already present, 5 here, not put in its
        // place.
        assertEquals(5 + StatusBarUtil.getStatusBarHeight(activity), bar.paddingTop)
        assertTrue(StatusBarUtil.getStatusBarHeight(activity) > 0)

        // true sets SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which gives dark icons; false clears only
        // that flag.
        StatusBarUtil.setDarkStatusIcon(activity, true)
        assertTrue(decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
        StatusBarUtil.setDarkStatusIcon(activity, false)
        assertEquals(0, decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
    }
}
