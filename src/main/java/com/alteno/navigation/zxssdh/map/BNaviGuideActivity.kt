/*
 * Hosts bike navigation guidance. onCreate takes the shared BikeNavigateHelper, shows its view,
 * registers an exit listener that finishes the screen and starts navigation. The screen's resume,
 * pause and destroy are passed on to the helper as resume, pause and quit.
 */
package com.alteno.navigation.zxssdh.map

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.baidu.mapapi.bikenavi.BikeNavigateHelper
import com.baidu.mapapi.bikenavi.adapter.IBNaviStatusListener

/**
 * Description:骑行导航页面
 */
class BNaviGuideActivity : AppCompatActivity() {
    private lateinit var bikeNaviHelper: BikeNavigateHelper

    private fun setupBikeNavigation() {
        // Assigned outside the try, so the later lifecycle calls find the lateinit field set even
        // when the setup steps throw.
        bikeNaviHelper = BikeNavigateHelper.getInstance()
        try {
            setupNavigationView()
            setupNavigationListeners()
            bikeNaviHelper.startBikeNavi(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupNavigationView() {
        val view: View? = bikeNaviHelper.onCreate(this)
        // When the helper returns no view, the content view is left unset.
        if (view != null) {
            setContentView(view)
        }
    }

    private fun setupNavigationListeners() {
        bikeNaviHelper.setBikeNaviStatusListener(object : IBNaviStatusListener {
            //导航退出
            override fun onNaviExit() {
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBikeNavigation()
    }

    override fun onResume() {
        super.onResume()
        bikeNaviHelper.resume()
    }

    override fun onPause() {
        super.onPause()
        bikeNaviHelper.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        bikeNaviHelper.quit()
    }
}
