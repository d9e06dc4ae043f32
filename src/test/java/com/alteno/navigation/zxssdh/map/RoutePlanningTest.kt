/*
 * Follows route planning in MapNavigationActivity as the map tab's search bar opens it, under the
 * same stubbed fix as the map tests. routePlanning launches MainActivity, clicks the search bar
 * and builds the activity from the intent that click started, so every test gets the extras the
 * app really sends. Typing gives suggestions from the fix city. Picking one plans driving routes
 * shown as up to three tabs. Riding, walking, the start-end swap, history across launches, release
 * of the shared MapView, and the three guidance screens are checked in turn. The duration and
 * distance helpers restate the tab text format, so expected strings are derived from the
 * route-plan data.
 */
package com.alteno.navigation.zxssdh.map

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alteno.navigation.zxssdh.R
import com.alteno.navigation.zxssdh.idle
import com.alteno.navigation.zxssdh.launchMain
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import unnamed.NaviGuideFragment
import unnamed.SearchResultAdapter

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class RoutePlanningTest {
    @Before
    fun setFix() {
        System.setProperty("stub.location", FIX)
    }

    @After
    fun clearFix() {
        System.clearProperty("stub.location")
    }

    /** Route planning as the map tab's search bar opens it. */
    private fun routePlanning(): ActivityController<MapNavigationActivity> {
        val main = launchMain()
        main.findViewById<View>(R.id.tv_map_search).performClick()
        val intent = shadowOf(main).nextStartedActivity
        // The short idle after setup runs work the activity posts while starting, before any test
        // looks at its views.
        return Robolectric.buildActivity(MapNavigationActivity::class.java, intent).setup().also { idle(100) }
    }

    private fun openRoutePlanning(): MapNavigationActivity = routePlanning().get()

    /**
     * isShown is false when any ancestor is hidden, unlike a plain visibility check. A tab inside
     * a hidden panel therefore counts as not shown.
     */
    private fun MapNavigationActivity.shown(id: Int) = findViewById<View>(id).isShown
    private fun MapNavigationActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun MapNavigationActivity.tab(id: Int, field: Int) =
        findViewById<View>(id).findViewById<TextView>(field).text.toString()

    private fun MapNavigationActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle(100)
    }

    /**
     * Reads the adapter's data list rather than the visible rows, so the test checks exactly which
     * suggestions were delivered.
     */
    private fun MapNavigationActivity.results(): List<SuggestionResult.SuggestionInfo> =
        (findViewById<RecyclerView>(R.id.rv_navigation_search_result).adapter as SearchResultAdapter).data

    /**
     * Setting the text is enough to get suggestions; no search key is pressed.
     */
    private fun MapNavigationActivity.search(keyword: String) {
        findViewById<EditText>(R.id.tv_navigation_search).setText(keyword)
        idle(100)
    }

    /** Picks the first suggestion by tapping its row, or the view [child] inside the row. */
    private fun MapNavigationActivity.pickFirst(keyword: String, child: Int = View.NO_ID) {
        search(keyword)
        // If the search produced no row 0, the view holder is null and the !! fails the test at
        // this point.
        val row = findViewById<RecyclerView>(R.id.rv_navigation_search_result).findViewHolderForAdapterPosition(0)!!.itemView
        (if (child == View.NO_ID) row else row.findViewById(child)).performClick()
        idle(100)
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the given string,
     * or null. It finds the empty-list text and the exit-navigation button, which have no id used
     * here.
     */
    private fun View.find(text: String): View? = if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(text) } }

    /**
     * Under 3600 s only minutes are shown; otherwise hours and the leftover minutes, with seconds
     * dropped. For example, 125 s gives "2分" and 3725 s gives "1小时2分".
     */
    private fun duration(s: Int) = if (s < 3600) "${s / 60}分" else "${s / 3600}小时${s % 3600 / 60}分"
    /**
     * Distances strictly above 1000 m are shown in whole kilometres, truncated. So 1000 m gives
     * "1000米" and 1999 m gives "1公里".
     */
    private fun distance(m: Int) = if (m > 1000) "${m / 1000}公里" else "${m}米"

    /**
     * Suggestions come in a fixed order for a keyword in the fix city. A keyword with no match
     * empties the list and shows the empty-state text inside the RecyclerView.
     */
    @Test
    fun suggestionsComeFromTheFixCity() {
        val mna = openRoutePlanning()
        assertTrue(mna.shown(R.id.rl_navigation_search))
        assertFalse(mna.shown(R.id.rl_pre_navigation))
        mna.search("站")
        assertEquals(listOf("上海虹桥站", "上海站"), mna.results().map { it.key })
        assertEquals("相关地址", mna.text(R.id.ll_navigation_search_title))
        assertTrue(mna.shown(R.id.iv_navigation_search_delete))

        mna.search("北京")
        assertTrue(mna.results().isEmpty())
        assertTrue(mna.findViewById<View>(R.id.rv_navigation_search_result).find("暂无相关地址") != null)
    }

    /**
     * Picking a destination swaps the search page for the pre-navigation page with "我的位置" as the
     * start. The tab texts are then compared with the route-plan manager's own tab info.
     */
    @Test
    fun pickingPlansDrivingRoutesAsTabs() {
        val mna = openRoutePlanning()
        mna.pickFirst("浦东国际机场")
        assertFalse(mna.shown(R.id.rl_navigation_search))
        assertTrue(mna.shown(R.id.rl_pre_navigation))
        assertEquals("我的位置", mna.text(R.id.et_navigation_start))
        val items = BaiduNaviManagerFactory.getRoutePlanManager().getRoutePlanInfo()!!.getRouteTabInfos()
        assertEquals(3, items.size)
        // The first route takes at least an hour, so the hours branch of duration is exercised
        // here.
        assertTrue(items[0].getPassTime() >= 3600)
        listOf(R.id.in_navigation_one, R.id.in_navigation_two, R.id.in_navigation_three).forEachIndexed { i, id ->
            assertTrue(mna.shown(id))
            assertEquals(items[i].getPusLabelName(), mna.tab(id, R.id.tv_prefer))
            assertEquals(duration(items[i].getPassTime()), mna.tab(id, R.id.tv_time))
            assertEquals(distance(items[i].getLength()), mna.tab(id, R.id.tv_distance))
        }
        // The first tab is selected by default, and selecting another one deselects it.
        assertTrue(mna.findViewById<View>(R.id.in_navigation_one).isSelected)
        mna.click(R.id.in_navigation_three)
        assertTrue(mna.findViewById<View>(R.id.in_navigation_three).isSelected)
        assertFalse(mna.findViewById<View>(R.id.in_navigation_one).isSelected)

        // A trip under 1 km has one route: no second or third tab, and the third stays unselectable.
        mna.click(R.id.et_navigation_end)
        // Tapping the end field returns to search, so this pick replaces the destination and plans
        // a new route.
        mna.pickFirst("南京路")
        val short = BaiduNaviManagerFactory.getRoutePlanManager().getRoutePlanInfo()!!.getRouteTabInfos().single()
        assertEquals(duration(short.getPassTime()), mna.tab(R.id.in_navigation_one, R.id.tv_time))
        assertEquals(distance(short.getLength()), mna.tab(R.id.in_navigation_one, R.id.tv_distance))
        assertTrue(mna.tab(R.id.in_navigation_one, R.id.tv_distance).endsWith("米"))
        assertFalse(mna.shown(R.id.in_navigation_two))
        assertFalse(mna.shown(R.id.in_navigation_three))
        mna.click(R.id.in_navigation_three)
        assertTrue(mna.findViewById<View>(R.id.in_navigation_one).isSelected)
        assertFalse(mna.findViewById<View>(R.id.in_navigation_three).isSelected)
    }

    /**
     * Swapping exchanges the two ends' texts. A second launch then lists the searches newest
     * first, so history outlives the activity instance.
     */
    @Test
    fun historyShowsNewestFirstAndSwapExchangesEnds() {
        val mna = openRoutePlanning()
        mna.pickFirst("外滩")
        val end = mna.text(R.id.et_navigation_end)
        mna.click(R.id.iv_navigation_exchange)
        assertEquals(end, mna.text(R.id.et_navigation_start))
        assertEquals("我的位置", mna.text(R.id.et_navigation_end))
        mna.click(R.id.et_navigation_start)
        // This pick taps the rl_result_pre_navigation view inside the row rather than the row
        // itself, and still lands in history.
        mna.pickFirst("豫园", R.id.rl_result_pre_navigation)

        val again = openRoutePlanning()
        assertTrue(again.shown(R.id.ll_navigation_search_result))
        assertEquals("搜索记录", again.text(R.id.ll_navigation_search_title))
        assertEquals(listOf("豫园", "外滩"), again.results().take(2).map { it.key })
    }

    /**
     * Destroying route planning must detach the MapView from its container. Android rejects adding
     * a view that still has a parent, so the view could not be attached elsewhere otherwise.
     */
    @Test
    fun closingRoutePlanningTakesTheSharedMapViewOut() {
        val controller = routePlanning()
        val mapView = controller.get().findViewById<ViewGroup>(R.id.navigation_map_container).getChildAt(0)
        assertTrue(mapView is MapView)
        controller.pause().stop().destroy()
        assertNull(mapView.parent)
    }

    /**
     * Riding shows the bike-type panel and walking hides it, and both give a single "推荐路线" tab.
     * Times are compared across the e-bike default, bicycle and walking.
     */
    @Test
    fun ridingAndWalkingShowTheirRoute() {
        val mna = openRoutePlanning()
        mna.pickFirst("外滩")
        mna.click(R.id.rb_navigation_qx)
        assertTrue(mna.shown(R.id.fl_biking_navigation))
        assertEquals("推荐路线", mna.tab(R.id.in_navigation_one, R.id.tv_prefer))
        assertFalse(mna.shown(R.id.in_navigation_two))
        val ebike = mna.tab(R.id.in_navigation_one, R.id.tv_time)
        mna.click(R.id.rb_biking_navigation_zxc)
        val bicycle = mna.tab(R.id.in_navigation_one, R.id.tv_time)
        // removeSuffix and toInt only parse minute-only times, so these routes must stay under an
        // hour for the comparison to run.
        assertTrue("$ebike vs $bicycle", ebike.removeSuffix("分").toInt() < bicycle.removeSuffix("分").toInt())

        mna.click(R.id.rb_navigation_bx)
        assertFalse(mna.shown(R.id.fl_biking_navigation))
        assertEquals("推荐路线", mna.tab(R.id.in_navigation_one, R.id.tv_prefer))
        val walking = mna.tab(R.id.in_navigation_one, R.id.tv_time)
        assertTrue("$walking vs $bicycle", walking.removeSuffix("分").toInt() > bicycle.removeSuffix("分").toInt())
    }

    /**
     * Driving guidance is a fragment inside this activity, and back removes it without finishing
     * the activity. Riding and walking each start their own guide activity, which its exit text
     * finishes.
     */
    @Test
    fun startNavigationReachesEachGuidance() {
        val mna = openRoutePlanning()
        mna.pickFirst("外滩")
        mna.click(R.id.tv_navigation_start)
        val guide = mna.supportFragmentManager.findFragmentByTag("NavigationGuide") as NaviGuideFragment
        assertTrue(mna.isGuideFragment)
        // The guide fragment's root holds exactly one child view.
        assertEquals(1, (guide.requireView() as RelativeLayout).childCount)
        mna.onBackPressed()
        idle(100)
        assertNull(mna.supportFragmentManager.findFragmentByTag("NavigationGuide"))
        assertFalse(mna.isGuideFragment)
        assertFalse(mna.isFinishing)
        assertTrue(mna.shown(R.id.rl_pre_navigation))

        for ((mode, guideClass) in listOf(R.id.rb_navigation_qx to BNaviGuideActivity::class.java,
                R.id.rb_navigation_bx to WNaviGuideActivity::class.java)) {
            mna.click(mode)
            mna.click(R.id.tv_navigation_start)
            idle(1000)
            val intent = shadowOf(mna).nextStartedActivity
            assertEquals(guideClass.name, intent.component!!.className)
            val activity = Robolectric.buildActivity(guideClass, intent).setup().get()
            // The exit control is found by its text "退出导航", starting from the content root.
            activity.findViewById<View>(android.R.id.content).find("退出导航")!!.performClick()
            assertTrue(activity.isFinishing)
        }
    }
}
