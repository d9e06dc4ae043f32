/*
 * Hosts the route planning screen by attaching the shared navigation map view to this layout's
 * container, then adding a map fragment that gets the starting location, city and address passed
 * in by the caller. The map's resume and pause calls follow the activity's own lifecycle. On
 * destroy the map is detached from the container and the route result manager is torn down. While
 * isGuideFragment is true, the back key goes to the route guide manager instead of closing the
 * screen.
 */
package com.alteno.navigation.zxssdh.map

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.baidu.location.BDLocation
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory
import com.alteno.navigation.zxssdh.R
import com.alteno.navigation.zxssdh.base.BaseActivity
import unnamed.NavigationMapFragment
import unnamed.RoutePlanSearchHelper

/**
 * @description:    路线规划
 */
class MapNavigationActivity : BaseActivity() {

    override fun setLayoutId(): Int = R.layout.activity_navigation

    override fun initView(savedInstanceState: Bundle?) {
        RoutePlanSearchHelper.attach(this,true)

        val mapContentRoot = findViewById<ViewGroup>(R.id.navigation_map_container)
        //地图根视图
        val mapManager = BaiduNaviManagerFactory.getMapManager()
        mapManager.attach(mapContentRoot)

        //存储起始位置的经、纬度、城市、和地址信息
        val currentLocation = intent.getParcelableExtra<BDLocation>("currentLocation")

        //在地图根视图添加自定义地图视图
        currentLocation?.let {
            // The fragment is only added when the intent carries a location; without one the map
            // shows with no fragment on top.
            initFragment(currentLocation)
        }
    }

    override fun initData() {
    }

    private fun initFragment(location: BDLocation){
        val fragmentManager: FragmentManager =  supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction( )
        val fragment:Fragment = NavigationMapFragment()
        //bundle 传递经、纬度、城市、和地址信息
        val bundle = Bundle()
        bundle.putParcelable("currentLocation",location)
        // If the caller left out the city or address extras, these keys are stored with null
        // values.
        bundle.putString("city",intent.getStringExtra("city"))
        bundle.putString("addrStr",intent.getStringExtra("addrStr"))
        fragment.arguments  =  bundle

        // The fragment goes into its own container and is tagged so it can be looked up later by
        // the "NavigationMap" tag.
        fragmentTransaction.add(R.id.fragment_navigation_content, fragment,"NavigationMap")
        fragmentTransaction.commit( )
    }

    /**
     * When true, the back key is passed to the route guide manager with false, and the activity is
     * not finished.
     */
    var isGuideFragment = false

    override fun onBackPressed() {
        if (isGuideFragment){
            //移除导航 Fragment
            BaiduNaviManagerFactory.getRouteGuideManager().onBackPressed(false)
        }else{
            super.onBackPressed()
        }

    }

    override fun onResume() {
        super.onResume()
        //地图视图生命周期管理
        BaiduNaviManagerFactory.getMapManager().onResume()
    }

    override fun onPause() {
        super.onPause()
        BaiduNaviManagerFactory.getMapManager().onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared map view leaves this screen's container, so it no longer holds this activity.
        BaiduNaviManagerFactory.getMapManager().detach(findViewById(R.id.navigation_map_container))
        try {
            // Any exception from this teardown is printed rather than thrown, so the rest of
            // onDestroy finishes.
            BaiduNaviManagerFactory.getRouteResultManager().onDestroy()
        }catch (e:Exception){
            e.printStackTrace()
        }

    }
}
