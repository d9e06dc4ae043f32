package unnamed

import android.os.Bundle
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.alteno.navigation.zxssdh.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseDialogFragmentTest {

    class TipFragment : BaseDialogFragment() {
        var cancelsOnBack = false
        var fullScreen = false
        override fun onDismissed() {}
        override fun getTheme() = 0
        override fun dialogStyle() = 0
        override fun computeWidthRatio() = 0.5f
        override fun layoutRes() = R.layout.dg_top_permission
        override fun animationRes() = 0
        override fun dialogGravity() = Gravity.BOTTOM
        override fun isOutsideTouchable() = true
        override fun isFullScreen() = fullScreen
        override fun dialogHeight() = 0
        override fun `〩ЪЪ〩ЪЮ〩`() = cancelsOnBack
        override fun initViews(view: View?, savedInstanceState: Bundle?) {
            view!!.findViewById<TextView>(R.id.tv_top_permission_title).text = "tip"
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun assertShown(activity: FragmentActivity, fragment: TipFragment) {
        val dialog = fragment.`〩ЪЪ〩Ю`()!!
        assertTrue(dialog.isShowing)
        assertEquals(fragment.cancelsOnBack, fragment.isCancelable)
        assertEquals("tip", dialog.findViewById<TextView>(R.id.tv_top_permission_title).text)
        val attributes = dialog.window!!.attributes
        assertEquals(activity.resources.displayMetrics.widthPixels / 2, attributes.width)
        assertEquals(Gravity.BOTTOM, attributes.gravity)
    }

    private fun setUp(): Pair<FragmentActivity, u42au3029u3029u3029u42eu30f1u30f1u30f1u42eu30f1> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        return activity to u42au3029u3029u3029u42eu30f1u30f1u30f1u42eu30f1(activity.supportFragmentManager)
    }

    @Test
    fun showsAddsAndDismisses() {
        val (activity, manager) = setUp()

        val shown = TipFragment()
        shown.showFragment(manager)
        idle()
        assertSame(shown, manager.`〩ヱ〩〩ヱ〩Ю`("BaseDialogFragment"))
        assertShown(activity, shown)
        shown.`ヱ〩ヱヱЮ〩ヱЪ`()
        idle()
        assertFalse(shown.isAdded)
        assertNull(manager.`〩ヱ〩〩ヱ〩Ю`("BaseDialogFragment"))

        val added = TipFragment()
        added.showOrAdd(manager, "tip")
        idle()
        assertSame(added, manager.`〩ヱ〩〩ヱ〩Ю`("tip"))
        assertTrue(added.`〩ЪЪ〩Ю`()!!.isShowing)
        TipFragment().showOrAdd(manager, "tip")
        idle()
        assertSame(added, manager.`〩ヱ〩〩ヱ〩Ю`("tip"))
        added.`ヱ〩ヱヱЮ〩ヱЪ`()
        idle()
        assertNull(manager.`〩ヱ〩〩ヱ〩Ю`("tip"))
    }

    @Test
    fun replaceAndShowRemovesTheDialogShownBefore() {
        val (activity, manager) = setUp()
        val d4 = TipFragment()
        d4.showFragment(manager)
        idle()
        val d4Dialog = d4.`〩ЪЪ〩Ю`()!!
        val d5 = TipFragment().apply { fullScreen = true }
        d5.replaceAndShow(manager)
        idle()
        assertFalse(d4.isAdded)
        assertFalse(d4Dialog.isShowing)
        assertSame(d5, manager.`〩ヱ〩〩ヱ〩Ю`("BaseDialogFragment"))
        assertShown(activity, d5)
    }

    @Test
    fun aDialogCancelledWithTheBackKeyShowsAgain() {
        val (activity, manager) = setUp()
        val dialog = TipFragment().apply { cancelsOnBack = true }
        dialog.showFragment(manager)
        idle()
        val firstDialog = dialog.`〩ЪЪ〩Ю`()!!
        firstDialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        firstDialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idle()
        assertFalse(firstDialog.isShowing)
        assertFalse(dialog.isAdded)

        dialog.showFragment(manager)
        idle()
        assertSame(dialog, manager.`〩ヱ〩〩ヱ〩Ю`("BaseDialogFragment"))
        assertShown(activity, dialog)
    }

    @Test
    fun savingStateLeavesTheHostAbleToCommit() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()
        TipFragment().showFragment(u42au3029u3029u3029u42eu30f1u30f1u30f1u42eu30f1(activity.supportFragmentManager))
        idle()
        controller.saveInstanceState(Bundle())
        assertFalse(activity.supportFragmentManager.isStateSaved)
    }
}
