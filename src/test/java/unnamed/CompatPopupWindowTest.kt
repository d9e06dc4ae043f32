/*
 * Checks that CompatPopupWindow takes overlapAnchor and popupBackground from its attribute set,
 * and leaves both unset when the set is empty. It then shows the popup below an anchor and resizes
 * it in place.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CompatPopupWindowTest {

    @Test
    fun styleAttributesReachTheWindowWhichShowsAtItsAnchor() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The set carries two attributes: overlapAnchor and popupBackground.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(androidx.appcompat.R.attr.overlapAnchor, "true")
            .addAttribute(android.R.attr.popupBackground, "@drawable/app_card_bg")
            .build()
        val popup = CompatPopupWindow(activity, attrs, 0)
        assertTrue(PopupWindowCompat.getOverlapAnchor(popup))
        assertNotNull(popup.background)

        // The four-argument constructor with an empty set yields no overlap and no background.
        val plain = CompatPopupWindow(activity, Robolectric.buildAttributeSet().build(), 0, 0)
        assertFalse(PopupWindowCompat.getOverlapAnchor(plain))
        assertNull(plain.background)

        val anchor = View(activity)
        // The anchor must be attached to the activity's content, which gives it a 100×40 size,
        // before the popup can drop down from it.
        activity.setContentView(FrameLayout(activity).apply { addView(anchor, 100, 40) })
        popup.contentView = View(activity)
        popup.width = 80
        popup.height = 30
        popup.showAsDropDown(anchor, 5, 0)
        assertTrue(popup.isShowing)
        // Updating against the same anchor keeps the popup showing and applies the new 60×20 size.
        popup.update(anchor, 0, 0, 60, 20)
        assertTrue(popup.isShowing)
        assertEquals(60, popup.width)
        assertEquals(20, popup.height)
    }
}
