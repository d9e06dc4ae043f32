/*
 * Checks the inflater factory that records size-bearing views during inflation and later rescales
 * them through a UiAdapterWrapper, here built with factor 2. Installed as factory2, it keys each
 * recorded view by hash code in dimenCommonViewMap. updateViewDimenWithChildren then applies
 * scaled sizes to a whole tree and stores the given widget tag, and updateViewDimen does the same
 * for one view. A view class whose constructor takes an RGUiContext receives the factory's
 * context. A factory built with true as its last argument records nothing and returns null for
 * unknown names.
 */
package com.baidu.navisdk.pronavi.base

import android.app.Activity
import android.app.Application
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.baidu.navisdk.embed.R
import com.baidu.navisdk.pronavi.ui.base.RGUiContext
import com.baidu.navisdk.ui.adapter.wrapper.UiAdapterWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BNInflaterFactoryForSizeTest {

    /**
     * Its constructor takes the RGUiContext first, so creating it through the factory proves the
     * UI context is passed in rather than a plain Context.
     */
    class ContextView(val uiContext: RGUiContext, attrs: AttributeSet?) : View(uiContext.activity, attrs)

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val uiContext = RGUiContext(activity, UiAdapterWrapper(2f))

    @Test
    fun inflatedSizesAreRecordedAndAdapted() {
        val factory = BNInflaterFactoryForSize(uiContext, uiContext.uiAdapterWrapper, false)
        /**
         * The inflater is cloned because a LayoutInflater accepts factory2 only once, and the
         * activity's own inflater may already have one.
         */
        val inflater = LayoutInflater.from(activity).cloneInContext(activity).apply { factory2 = factory }
        /**
         * Passing a parent with attachToRoot false still builds layout params from the parent, and
         * the margin checks below need them.
         */
        val root = inflater.inflate(R.layout.nsdk_layout_rg_test_ui_adapter_guide, FrameLayout(activity), false)
        val panel = root.findViewById<View>(R.id.test_screen_adapter)
        val dist = root.findViewById<TextView>(R.id.test_screen_adapter_dist)
        /**
         * Entries are keyed by the view's hashCode, so every lookup uses the same key.
         */
        assertTrue(factory.dimenCommonViewMap.containsKey(panel.hashCode()))
        assertEquals(6, factory.dimenCommonViewMap.size)

        factory.updateViewDimenWithChildren(root, "guide")
        val lp = panel.layoutParams as ViewGroup.MarginLayoutParams
        assertEquals(listOf(180, 6, 18, 18), listOf(lp.height, lp.topMargin, lp.leftMargin, lp.rightMargin))
        assertEquals(84f, dist.textSize)
        assertEquals(80, root.findViewById<View>(R.id.test_screen_adapter_turn_icon).layoutParams.width)
        /**
         * The widget tag passed to the update is stored on the recorded entry.
         */
        assertEquals("guide", factory.dimenCommonViewMap[dist.hashCode()]!!.mWidgetTag)

        // the UI-context constructor, and horizontal padding
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.paddingHorizontal, "5dp").build()
        val view = factory.onCreateView(null, ContextView::class.java.name, activity, attrs) as ContextView
        assertSame(uiContext, view.uiContext)
        factory.updateViewDimen(view, null)
        assertEquals(10 to 10, view.paddingLeft to view.paddingRight)

        val off = BNInflaterFactoryForSize(uiContext, uiContext.uiAdapterWrapper, true)
        assertTrue(off.onCreateView("TextView", activity, attrs) is TextView)
        assertTrue(off.dimenCommonViewMap.isEmpty())
        /**
         * An unknown class name yields null rather than an exception, which leaves creation to the
         * inflater.
         */
        assertNull(off.onCreateView("NoSuchView", activity, attrs))
    }
}
