/*
 * Robolectric tests of MainActivity's bottom tabs, its double-back exit and the rescue tab's dial
 * actions. visibleTab finds the one visible fragment. assertTab checks each of the three tabs
 * against the selected index: selection state, label colour and the icon resource loaded. Most
 * tests start through launchMain, while the recreation test builds MainActivity directly.
 */
package com.alteno.navigation.zxssdh

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alteno.navigation.zxssdh.activity.MainActivity
import com.alteno.navigation.zxssdh.map.MapLocationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import unnamed.MineFragment
import unnamed.YjdhFragment

@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    /**
     * single fails if no fragment or more than one is visible, so inactive tabs must be hidden,
     * not just covered.
     */
    private fun MainActivity.visibleTab() = supportFragmentManager.fragments.single { it.isVisible }.javaClass

    private fun MainActivity.assertTab(selected: Int) {
        // Each Triple holds a tab's container, label and icon ids. The position in the list is the
        // index passed as selected.
        val tabs = listOf(Triple(R.id.ll_one, R.id.tv_one, R.id.iv_one), Triple(R.id.ll_two, R.id.tv_two, R.id.iv_two),
            Triple(R.id.ll_three, R.id.tv_three, R.id.iv_three))
        val icons = listOf(R.mipmap.icon_map_normal to R.mipmap.icon_map_selected, R.mipmap.icon_rescue_normal to R.mipmap.icon_rescue_selected,
            R.mipmap.icon_mine_normal to R.mipmap.icon_mine_selected)
        tabs.forEachIndexed { i, (tab, text, icon) ->
            val on = i == selected
            assertEquals(on, findViewById<View>(tab).isSelected)
            assertEquals(ContextCompat.getColor(this, if (on) R.color.colorAccent else R.color.color_CFCFCF),
                findViewById<TextView>(text).currentTextColor)
            val res = if (on) icons[i].second else icons[i].first
            // createdFromResId compares the resource the drawable was loaded from, not its pixels.
            assertEquals(res, shadowOf(findViewById<ImageView>(icon).drawable).createdFromResId)
        }
    }

    @Test
    fun tabsSwitchAndRecolour() {
        val main = launchMain()
        assertEquals(MapLocationFragment::class.java, main.visibleTab())
        main.assertTab(0)
        // Visits tabs two and three and then returns to one, so the map tab is checked again after
        // it has been hidden.
        for ((tab, index, fragment) in listOf(Triple(R.id.ll_two, 1, YjdhFragment::class.java),
                Triple(R.id.ll_three, 2, MineFragment::class.java), Triple(R.id.ll_one, 0, MapLocationFragment::class.java))) {
            main.findViewById<View>(tab).performClick()
            // Runs the tasks already due on the main looper, letting work posted by the click
            // finish.
            idle()
            assertEquals(fragment, main.visibleTab())
            main.assertTab(index)
        }
    }

    @Test
    fun recreatedMainKeepsOneFragmentPerTabAndItsSelection() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().findViewById<View>(R.id.ll_three).performClick()
        idle()
        controller.recreate()
        idle()
        val main = controller.get()
        // Only the map fragment and the one opened tab exist, in that order. Tabs are created on
        // first use, and recreation restores them rather than adding them again.
        assertEquals(listOf(MapLocationFragment::class.java, MineFragment::class.java),
            main.supportFragmentManager.fragments.map { it.javaClass })
        assertEquals(MineFragment::class.java, main.visibleTab())
        main.assertTab(2)
    }

    /**
     * instrumentedPackages lets Robolectric instrument the activity package, so time read there
     * follows the fake clock that idle advances.
     */
    @Test
    @Config(instrumentedPackages = ["com.alteno.navigation.zxssdh.activity"])
    fun backTwiceWithinTwoSecondsExits() {
        val main = launchMain()
        // Trace: the press at 0 ms shows the toast. The press at 2500 ms is outside the 2-second
        // window, so it only starts a new one. The press at 4000 ms, 1500 ms later, falls inside
        // the window and finishes.
        main.onBackPressed()
        assertEquals("请再按一次退出程序", ShadowToast.getTextOfLatestToast())
        idle(2500)
        main.onBackPressed()
        assertFalse(main.isFinishing)
        idle(1500)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun rescueTabDialsHotlinesAndRows() {
        val main = launchMain()
        main.findViewById<View>(R.id.ll_two).performClick()
        idle(100)
        fun dialled(): String {
            val intent = main.nextStarted()!!
            assertEquals(Intent.ACTION_DIAL, intent.action)
            return intent.data.toString()
        }
        for (number in listOf("110", "122", "120")) {
            // Ids are looked up by name, so each hotline needs a view named ll_call_ followed by
            // its digits.
            main.findViewById<View>(main.resources.getIdentifier("ll_call_$number", "id", main.packageName)).performClick()
            assertEquals("tel:$number", dialled())
        }

        val rescue = main.findViewById<RecyclerView>(R.id.rv_jydh_dljy)
        val insurers = main.findViewById<RecyclerView>(R.id.rv_jydh_bxgs)
        // findViewHolderForAdapterPosition finds only rows that are laid out, so the rows used
        // must be on screen.
        fun RecyclerView.row(i: Int): View = findViewHolderForAdapterPosition(i)!!.itemView
        assertEquals(View.GONE, insurers.visibility)
        // Row 0 shows more than it dials: the shown text is asserted here and the tel: uri after
        // the click.
        assertEquals("9511转5转2", rescue.row(0).findViewById<TextView>(R.id.tv_yjdh_number).text)
        rescue.row(0).performClick()
        assertEquals("tel:9511", dialled())

        // Switching to the insurer list hides the rescue list and shows the marker image under the
        // insurer header.
        main.findViewById<View>(R.id.fl_jydh_bxgs).performClick()
        idle(100)
        assertEquals(View.GONE, rescue.visibility)
        assertEquals(View.VISIBLE, insurers.visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.iv_jydh_bxgs).visibility)
        assertEquals("人寿保险", insurers.row(1).findViewById<TextView>(R.id.tv_yjdh_name).text)
        insurers.row(1).performClick()
        assertEquals("tel:95519", dialled())

        // No idle here, because switching back takes effect within the click itself.
        main.findViewById<View>(R.id.fl_jydh_dljy).performClick()
        assertEquals(View.VISIBLE, rescue.visibility)
        assertEquals(View.GONE, insurers.visibility)
    }
}
