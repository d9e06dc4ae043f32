/*
 * Exercises the map tab of MainActivity against a fixed location fed in through the stub.location
 * system property, which is set before and cleared after every test. Helpers reach the Baidu map
 * through its MapView, tap it with a synthetic down-up pair, and read the tapped point back
 * through the map projection. Expected measurements are recomputed from those points on their own:
 * a haversine distance and the area of a latitude-longitude rectangle, both on a sphere of mean
 * Earth radius. The tests cover recentring on the fix, the no-permission dialogs, length and area
 * measuring, leaving measure mode, the traffic toggle, and handing the fix to route planning.
 */
package com.alteno.navigation.zxssdh.map

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.alteno.navigation.zxssdh.R
import com.alteno.navigation.zxssdh.activity.MainActivity
import com.alteno.navigation.zxssdh.idle
import com.alteno.navigation.zxssdh.launchMain
import com.baidu.location.BDLocation
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.NoPermissionDialog
import unnamed.TopPermissionDialog
import unnamed.locationPermissions
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Holds latitude, longitude, address and city separated by commas. It is public so that
 * RoutePlanningTest feeds in the same fix, and the tests read these exact values back from the map
 * and from the route-planning intent.
 */
const val FIX = "31.237747,121.481104,上海市黄浦区人民大道120号,上海市"
/**
 * Mean Earth radius in metres, shared by distance and rectangleArea so both expectations use one
 * sphere.
 */
private const val R_EARTH = 6371008.8

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class MapTabTest {
    @Before
    fun setFix() {
        System.setProperty("stub.location", FIX)
    }

    @After
    fun clearFix() {
        System.clearProperty("stub.location")
    }

    private fun MainActivity.map(): BaiduMap = findViewById<MapView>(R.id.mp_amap_map).map
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun MainActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    private fun MainActivity.click(id: Int) {
        // Each click is followed by idle so that work posted by the click has run before the test
        // asserts on it.
        findViewById<View>(id).performClick()
        idle()
    }

    private fun MainActivity.zoom(level: Float) =
        map().animateMapStatus(MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().zoom(level).build()))

    /** Taps the map at a pixel and returns the point under it. */
    private fun MainActivity.tap(x: Int, y: Int): LatLng {
        // Tap coordinates are in the MapView's own pixels, because the events are dispatched
        // straight to it.
        val mapView = findViewById<MapView>(R.id.mp_amap_map)
        val t = SystemClock.uptimeMillis()
        // Down and up share one position and are 50 ms apart, so the map gets a short tap rather
        // than a drag.
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x.toFloat(), y.toFloat(), 0))
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x.toFloat(), y.toFloat(), 0))
        idle()
        // The point is read back after the tap has been handled, so the expected value comes from
        // the same projection the map itself uses.
        return map().projection.fromScreenLocation(Point(x, y))
    }

    private fun rad(d: Double) = Math.toRadians(d)

    /**
     * Haversine formula: h = sin²(Δlat/2) + cos lat1 · cos lat2 · sin²(Δlon/2), and the distance
     * is 2R·asin(√h). For two points on latitude 31.24 that are 1° apart in longitude, h ≈ 0.7309
     * × 7.615e-5 ≈ 5.57e-5, which gives about 95 km.
     */
    private fun distance(a: LatLng, b: LatLng): Double {
        val h = sin(rad(b.latitude - a.latitude) / 2).let { it * it } +
            cos(rad(a.latitude)) * cos(rad(b.latitude)) * sin(rad(b.longitude - a.longitude) / 2).let { it * it }
        return 2 * R_EARTH * asin(sqrt(h))
    }

    /**
     * Gives the exact spherical area of the cell bounded by the two points' meridians and
     * parallels: R² · |Δlon in radians| · |sin lat2 − sin lat1|. The two taps are treated as
     * opposite corners. Near the equator a 1° by 1° cell comes to about 12,360 km².
     */
    private fun rectangleArea(a: LatLng, b: LatLng) =
        R_EARTH * R_EARTH * abs(rad(b.longitude - a.longitude)) * abs(sin(rad(b.latitude)) - sin(rad(a.latitude)))

    private fun MainActivity.assertMeasured(title: String, expected: Double, unit: String) {
        assertEquals(title, text(R.id.tv_map_measure_title))
        assertEquals(unit, text(R.id.tv_map_measure_unit))
        // The tolerance is 1% of the expected value plus one unit. An expected 2000 m allows ±21,
        // and an expected 5 km allows ±1.05, so truncation to whole units cannot fail the check.
        assertEquals(expected, text(R.id.tv_map_measure_result).toDouble(), expected * 0.01 + 1)
    }

    /**
     * At start the map sits on the fix at zoom 18. After the camera is moved away and zoomed out,
     * the locate button brings back both the target and zoom 18.
     */
    @Test
    fun mapTabShowsAndRecentresTheFix() {
        val main = launchMain()
        val fix = LatLng(31.237747, 121.481104)
        val located = main.map().locationData
        assertEquals(fix.latitude, located.latitude, 1e-9)
        assertEquals(fix.longitude, located.longitude, 1e-9)
        assertEquals(fix.latitude, main.map().mapStatus.target.latitude, 1e-9)
        assertEquals(18f, main.map().mapStatus.zoom)

        main.map().animateMapStatus(MapStatusUpdateFactory.newMapStatus(
            MapStatus.Builder().target(LatLng(31.0, 121.0)).zoom(10f).build()))
        main.click(R.id.tv_map_dw)
        assertEquals(fix.longitude, main.map().mapStatus.target.longitude, 1e-9)
        assertEquals(18f, main.map().mapStatus.zoom)
    }

    @Test
    fun gpsOffOrPermissionDeniedShowsNoPermissionDialog() {
        // The same dialog type, 3, is shown for two causes: a disabled GPS provider, and location
        // permissions that were requested and then denied.
        val app = RuntimeEnvironment.getApplication()
        val gps = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val main = launchMain()
        assertNull(main.map().locationData)
        main.click(R.id.tv_map_dw)
        val gpsDialog = ShadowDialog.getLatestDialog() as NoPermissionDialog
        assertEquals(3, gpsDialog.type)
        gpsDialog.dismiss()

        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // With GPS back on, the permission path runs instead. TopPermissionDialog is shown while
        // the request is pending.
        shadowOf(app).denyPermissions(*locationPermissions)
        main.click(R.id.tv_map_dw)
        assertTrue(ShadowDialog.getLatestDialog() is TopPermissionDialog)
        // Robolectric does not answer permission requests on its own. The test therefore takes the
        // last recorded request and passes PERMISSION_DENIED for every permission in it.
        val request = shadowOf(main).lastRequestedPermission
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idle()
        val denied = ShadowDialog.getLatestDialog() as NoPermissionDialog
        assertEquals(3, denied.type)
        assertEquals("无法使用位置权限", denied.findViewById<TextView>(R.id.permission_tip_wm_title).text.toString())
        // Neither refusal puts a location on the map.
        assertNull(main.map().locationData)
    }

    /**
     * Measuring shows the measure panel and hides the tool column. Only the first two taps of a
     * round count, and the unit and rounding differ between zoom 18 and zoom 12.
     */
    @Test
    fun twoTapsMeasureLengthAndArea() {
        val main = launchMain()
        main.click(R.id.tv_map_ccd)
        assertTrue(main.shown(R.id.rl_map_measure))
        assertFalse(main.shown(R.id.ll_rl_map_utils))
        var a = main.tap(100, 300)
        var b = main.tap(600, 300)
        // At zoom 18 the length is given in metres without rounding, so the full haversine value
        // is expected.
        main.assertMeasured("测长度", distance(a, b), "m")
        // Only the first two taps count.
        main.tap(600, 1200)
        main.assertMeasured("测长度", distance(a, b), "m")

        main.zoom(12f)
        // Clicking the length button again starts a new pair of taps, unlike the third tap above,
        // which was ignored.
        main.click(R.id.tv_map_ccd)
        a = main.tap(100, 300)
        b = main.tap(600, 300)
        // At zoom 12 the same pixel span covers far more ground. The result is expected in
        // kilometres, truncated to a whole number: 8,700 m reads as 8.
        main.assertMeasured("测长度", (distance(a, b) / 1000).toInt().toDouble(), "km")

        main.click(R.id.tv_map_cmj)
        // Switching to area sets the unit before any tap, here km² at zoom 12.
        assertEquals("km²", main.text(R.id.tv_map_measure_unit))
        a = main.tap(100, 300)
        b = main.tap(600, 800)
        // The area in km² is truncated like the length: 12,360,000 m² reads as 12.
        main.assertMeasured("测面积", (rectangleArea(a, b) / 1e6).toInt().toDouble(), "km²")

        main.zoom(18f)
        // Delete clears the points but keeps the panel open, so the next two taps count at zoom 18
        // and give an unrounded area in m².
        main.click(R.id.iv_map_measure_delete)
        assertTrue(main.shown(R.id.rl_map_measure))
        a = main.tap(100, 300)
        b = main.tap(600, 800)
        main.assertMeasured("测面积", rectangleArea(a, b), "m²")
    }

    /**
     * Closing measure mode restores the search bar and tools and deselects the length button. Taps
     * afterwards measure nothing and the result stays "0". Traffic toggles the map layer and the
     * button's selected state together.
     */
    @Test
    fun closeLeavesMeasuringAndTrafficToggles() {
        val main = launchMain()
        main.click(R.id.tv_map_ccd)
        main.click(R.id.iv_map_measure_close)
        assertFalse(main.shown(R.id.rl_map_measure))
        assertTrue(main.shown(R.id.tv_map_search))
        assertTrue(main.shown(R.id.ll_rl_map_utils))
        assertFalse(main.findViewById<View>(R.id.tv_map_ccd).isSelected)
        main.tap(100, 300)
        main.tap(600, 300)
        assertFalse(main.shown(R.id.rl_map_measure))
        assertEquals("0", main.text(R.id.tv_map_measure_result))

        main.click(R.id.tv_map_lk)
        assertTrue(main.map().isTrafficEnabled)
        assertTrue(main.findViewById<View>(R.id.tv_map_lk).isSelected)
        main.click(R.id.tv_map_lk)
        assertFalse(main.map().isTrafficEnabled)
        assertFalse(main.findViewById<View>(R.id.tv_map_lk).isSelected)
    }

    /**
     * The search bar passes the fix's city, address and location parcel to MapNavigationActivity
     * as extras.
     */
    @Test
    fun searchBarOpensRoutePlanningWithTheFix() {
        val main = launchMain()
        main.click(R.id.tv_map_search)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(MapNavigationActivity::class.java.name, intent.component!!.className)
        assertEquals("上海市", intent.getStringExtra("city"))
        assertEquals("上海市黄浦区人民大道120号", intent.getStringExtra("addrStr"))
        assertEquals(31.237747, intent.getParcelableExtra<BDLocation>("currentLocation")!!.latitude, 1e-9)
    }
}
