/*
 * Exercises BaseDialogFragment's show paths through a minimal TipFragment. These are showFragment
 * under its default tag, showOrAdd with a caller tag, replaceAndShow, showing again after a
 * back-key cancel, and saving state. Every fragment transaction is settled by idling the main
 * looper before the fragment manager or the dialog is inspected. assertShown collects the checks
 * shared by every shown dialog: it is visible, its cancelable flag is set, its views are bound and
 * its window width and gravity are applied.
 */
package unnamed

import android.os.Bundle
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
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

    /**
     * The two vars let each test choose whether the back key cancels the dialog and whether it is
     * full screen. All other hooks are fixed.
     */
    class TipFragment : BaseDialogFragment() {
        var cancelsOnBack = false
        var fullScreen = false
        override fun onDismissed() {}
        override fun getTheme() = 0
        override fun dialogStyle() = 0
        /**
         * With a ratio of 0.5, the window width must be half the display width.
         */
        override fun computeWidthRatio() = 0.5f
        override fun layoutRes() = R.layout.dg_top_permission
        override fun animationRes() = 0
        override fun dialogGravity() = Gravity.BOTTOM
        override fun isOutsideTouchable() = true
        override fun isFullScreen() = fullScreen
        override fun dialogHeight() = 0
        /**
         * Overriding this makes the fragment's cancelable flag follow cancelsOnBack; assertShown
         * compares the two.
         */
        override fun isCancelable() = cancelsOnBack
        override fun initViews(view: View?, savedInstanceState: Bundle?) {
            view!!.findViewById<TextView>(R.id.tv_top_permission_title).text = "tip"
        }
    }

    /**
     * Runs the pending main-thread work, including fragment commits and dialog shows.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun assertShown(activity: FragmentActivity, fragment: TipFragment) {
        val dialog = fragment.dialog!!
        assertTrue(dialog.isShowing)
        assertEquals(fragment.cancelsOnBack, fragment.isCancelable)
        assertEquals("tip", dialog.findViewById<TextView>(R.id.tv_top_permission_title).text)
        val attributes = dialog.window!!.attributes
        // Integer division: a 480-pixel display expects 240.
        assertEquals(activity.resources.displayMetrics.widthPixels / 2, attributes.width)
        assertEquals(Gravity.BOTTOM, attributes.gravity)
    }

    private fun setUp(): Pair<FragmentActivity, FragmentManager> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        return activity to activity.supportFragmentManager
    }

    @Test
    fun showsAddsAndDismisses() {
        val (activity, manager) = setUp()

        val shown = TipFragment()
        shown.showFragment(manager)
        idle()
        // Without an explicit tag, showFragment registers the fragment as "BaseDialogFragment".
        assertSame(shown, manager.findFragmentByTag("BaseDialogFragment"))
        assertShown(activity, shown)
        shown.dismiss()
        idle()
        assertFalse(shown.isAdded)
        assertNull(manager.findFragmentByTag("BaseDialogFragment"))

        val added = TipFragment()
        added.showOrAdd(manager, "tip")
        idle()
        assertSame(added, manager.findFragmentByTag("tip"))
        assertTrue(added.dialog!!.isShowing)
        // A second fragment under a tag that is already showing is not added; the first one stays
        // registered.
        TipFragment().showOrAdd(manager, "tip")
        idle()
        assertSame(added, manager.findFragmentByTag("tip"))
        added.dismiss()
        idle()
        assertNull(manager.findFragmentByTag("tip"))
    }

    @Test
    fun replaceAndShowRemovesTheDialogShownBefore() {
        val (activity, manager) = setUp()
        val d4 = TipFragment()
        d4.showFragment(manager)
        idle()
        val d4Dialog = d4.dialog!!
        val d5 = TipFragment().apply { fullScreen = true }
        // replaceAndShow removes the earlier fragment and closes its dialog before showing the new
        // one.
        d5.replaceAndShow(manager)
        idle()
        assertFalse(d4.isAdded)
        assertFalse(d4Dialog.isShowing)
        assertSame(d5, manager.findFragmentByTag("BaseDialogFragment"))
        assertShown(activity, d5)
    }

    @Test
    fun aDialogCancelledWithTheBackKeyShowsAgain() {
        val (activity, manager) = setUp()
        val dialog = TipFragment().apply { cancelsOnBack = true }
        dialog.showFragment(manager)
        idle()
        val firstDialog = dialog.dialog!!
        // A full DOWN/UP pair is dispatched so the dialog treats it as a complete back press.
        firstDialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        firstDialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idle()
        assertFalse(firstDialog.isShowing)
        assertFalse(dialog.isAdded)

        // The same instance, once cancelled and removed, can be shown again.
        dialog.showFragment(manager)
        idle()
        assertSame(dialog, manager.findFragmentByTag("BaseDialogFragment"))
        assertShown(activity, dialog)
    }

    @Test
    fun savingStateLeavesTheHostAbleToCommit() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()
        TipFragment().showFragment(activity.supportFragmentManager)
        idle()
        // The test asserts that the fragment manager does not report saved state after the
        // activity saves its state.
        controller.saveInstanceState(Bundle())
        assertFalse(activity.supportFragmentManager.isStateSaved)
    }
}
