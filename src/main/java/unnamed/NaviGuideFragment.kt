/*
 * Shows the navigation SDK's route guidance screen inside this fragment and keeps the SDK's route
 * guide manager in step with the fragment. initNavigation first builds the guide view without an
 * embedded map and adds it to the fragment's root view. It then installs a navigation listener on
 * the same manager. Each lifecycle, configuration and activity-result callback calls super first
 * and is then forwarded to that manager. A MapNavigationActivity host has isGuideFragment set to
 * true from onCreate until onDestroy, and the only event the listener reacts to is the end of
 * guidance.
 */
package unnamed

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.RelativeLayout
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory
import com.baidu.navisdk.adapter.IBNaviListener
import com.baidu.navisdk.adapter.struct.BNGuideConfig
import com.baidu.navisdk.adapter.struct.BNHighwayInfo
import com.baidu.navisdk.adapter.struct.BNRoadCondition
import com.baidu.navisdk.adapter.struct.BNaviInfo
import com.baidu.navisdk.adapter.struct.BNaviLocation
import com.baidu.navisdk.adapter.struct.GuidePanelMessage
import com.alteno.navigation.zxssdh.R
import com.alteno.navigation.zxssdh.map.MapNavigationActivity

/**
 * Description: 诱导界面
 */
class NaviGuideFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_navi_guide

    override fun onNaviPrepared() = Unit

    /**
     * The guide view is added before the listener is registered, and both calls use the same route
     * guide manager from BaiduNaviManagerFactory.
     */
    override fun initNavigation() {
        addGuideView()
        registerNaviListener()
    }

    /**
     * 动态添加诱导view
     */
    private fun addGuideView() {
        val bundle = Bundle()
        //设置是否在诱导view上直接显示地图。true:显示；false：不显示
        bundle.putBoolean(
            "add_map", false
        )
        val bnFragmentConfig = BNGuideConfig.Builder().params(bundle).build()
        // The manager creates the guide view from the host activity, not from the fragment, using
        // a config whose bundle holds only the add_map flag.
        val guideView = BaiduNaviManagerFactory.getRouteGuideManager().onCreate(
            requireActivity(), bnFragmentConfig
        )
        //添加诱导view
        (view as? RelativeLayout)?.addView(guideView)
    }

    /**
     * 注册android相关onXXX事件
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded, whatever its request code, so the manager receives results
        // for requests this fragment did not make as well.
        BaiduNaviManagerFactory.getRouteGuideManager().onActivityResult(requestCode, resultCode, data)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwarding the new configuration lets the manager react to changes such as rotation,
        // which the fragment itself does not handle.
        BaiduNaviManagerFactory.getRouteGuideManager().onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The flag is set only when the host is a MapNavigationActivity; with any other host,
        // onCreate and onDestroy leave the host untouched.
        if (activity is MapNavigationActivity) {
            (activity as MapNavigationActivity).isGuideFragment = true

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (activity is MapNavigationActivity) {
            (activity as MapNavigationActivity).isGuideFragment = false
        }
        // The flag is cleared before the manager is told to destroy its guide, and the call passes
        // false as it stands.
        BaiduNaviManagerFactory.getRouteGuideManager().onDestroy(false)

    }

    /**
     * Only super runs here, so the guide view stays in the root view until the view hierarchy is
     * torn down, and the manager is told nothing until onDestroy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Pause, resume, start and stop each call super first and then the manager's method of the
     * same name, so the manager follows the fragment's visible state.
     */
    override fun onPause() {
        super.onPause()
        BaiduNaviManagerFactory.getRouteGuideManager().onPause()
    }

    override fun onResume() {
        super.onResume()
        BaiduNaviManagerFactory.getRouteGuideManager().onResume()
    }

    override fun onStart() {
        super.onStart()
        BaiduNaviManagerFactory.getRouteGuideManager().onStart()
    }

    override fun onStop() {
        super.onStop()
        BaiduNaviManagerFactory.getRouteGuideManager().onStop()
    }


    /***
     * 开启监听
     */
    private fun registerNaviListener() {
        // Each callback except onNaviGuideEnd has an empty body, so speed, location, road, traffic
        // and arrival events are received but ignored.
        BaiduNaviManagerFactory.getRouteGuideManager().setNaviListener(object :IBNaviListener{
            override fun onMapStateChange(mapStateMode: IBNaviListener.MapStateMode) {

            }

            override fun onLocationChange(naviLocation: BNaviLocation) {

            }

            override fun onDayNightChanged(style: IBNaviListener.DayNightMode) {

            }

            override fun onGuideInfoUpdate(naviInfo: BNaviInfo, guidePanelMessage: GuidePanelMessage) {

            }

            override fun onRoadConditionInfoUpdate(progress: Double, items: List<out BNRoadCondition?>) {

            }

            override fun onOverSpeed(speed: Int, speedLimit: Int) {

            }

            override fun onArrivedWayPoint(index: Int) {

            }

            override fun onSpeedUpdate(speed: Int, speedLimit: Int) {

            }

            override fun onStartYawing(flag: String) {

            }

            override fun onYawingArriveViaPoint(index: Int) {

            }

            override fun onPreferChanged(prefer: Int) {

            }

            override fun onRoadNameUpdate(name: String) {

            }

            override fun onNotificationShow(msg: String) {

            }

            override fun onYawingSuccess() {

            }

            override fun onViaListRemainInfoUpdate(remainDists: IntArray, remainTimes: IntArray) {

            }

            override fun onHighWayInfoUpdate(
                action: IBNaviListener.Action, info: BNHighwayInfo
            ) {
            }


            override fun onMainSideBridgeUpdate(type: Int) {

            }

            override fun onFastExitWayInfoUpdate(
                action: IBNaviListener.Action,
                name: String,
                isLastFass: Int,
                id: String,

            ) {
            }

            override fun onRemainInfoUpdate(remainDistance: Int, remainTime: Int) {

            }

            // If the fragment is detached when guidance ends, activity is null and the safe calls
            // skip onGuideEnd, so nothing is notified.
            override fun onNaviGuideEnd() {
                (activity?.naviManager)?.onGuideEnd()
            }

            override fun onEnlargeMapUpdate(
                action: IBNaviListener.Action,
                enlargeMap: View,
                remainDistance: String,
                progress: Int,
                roadName: String,
                turnIcon: Bitmap,
                stringBuilder: SpannableStringBuilder,

            ) {
            }

            override fun onHeavyTraffic() {

            }

            override fun onArriveDestination() {

            }

        })
    }

}
