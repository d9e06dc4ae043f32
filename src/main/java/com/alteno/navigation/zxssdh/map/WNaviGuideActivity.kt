/*
 * Shows walking navigation full screen. onCreate sets display options on the shared
 * WalkNavigateHelper, wraps the helper's navigation view in a FrameLayout used as the content
 * view, registers a status listener, and then starts navigation. Each mode-change request from the
 * helper is passed back to switchWalkNaviMode with this activity. Resume, pause and destroy are
 * forwarded to the helper.
 */
package com.alteno.navigation.zxssdh.map

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.baidu.mapapi.walknavi.WalkNavigateHelper
import com.baidu.mapapi.walknavi.adapter.IWNaviStatusListener
import com.baidu.mapapi.walknavi.model.WalkNaviDisplayOption
import com.baidu.platform.comapi.walknavi.WalkNaviModeSwitchListener

/**
 * Description:步行导航页面
 */
class WNaviGuideActivity : AppCompatActivity() {
    /**
     * Set in setupWalkNavigation during onCreate, so onResume, onPause and onDestroy can use it
     * only because they run after onCreate.
     */
    private lateinit var walkNaviHelper:WalkNavigateHelper

    private fun setupWalkNavigation(){
        walkNaviHelper = WalkNavigateHelper.getInstance()


        val walkNaviDisplayOption = WalkNaviDisplayOption()
            .showImageToAr(false)//是否显示AR图片
            .showCalorieLayoutEnable(true)//是否展示卡路里数据
            .showLocationImage(true)//是否展示引导箭头icon
        walkNaviHelper.walkNaviDisplayOption = walkNaviDisplayOption

        // An exception from building the view, registering the listener or starting navigation is
        // only printed, and the activity stays open, possibly with no content view.
        try {
            setupNavigationView()
            setupNavigationListeners()
            // Navigation starts only once the view and listener are in place.
            walkNaviHelper.startWalkNavi(this)
        } catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun setupNavigationView(){
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val mapContentRoot = FrameLayout(this)
        mapContentRoot.layoutParams = params
        val view: View? = walkNaviHelper.onCreate(this)
        // A null view leaves the activity's default content in place, so nothing is drawn.
        if (view != null) {
            mapContentRoot.addView(view)
            setContentView(mapContentRoot)
        }
    }

    private fun setupNavigationListeners(){
        walkNaviHelper.setWalkNaviStatusListener(object :  IWNaviStatusListener {
            override fun onWalkNaviModeChange(mode: Int, listener: WalkNaviModeSwitchListener) {
                walkNaviHelper.switchWalkNaviMode(this@WNaviGuideActivity,mode,listener)//更改导航模式
            }

            //导航退出
            override fun onNaviExit() {
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWalkNavigation()
    }


    override fun onResume() {
        super.onResume()
        walkNaviHelper.resume()
    }

    override fun onPause() {
        super.onPause()
        walkNaviHelper.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        walkNaviHelper.quit()
    }

}
