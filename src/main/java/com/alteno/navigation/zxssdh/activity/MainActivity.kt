/*
 * Hosts a bottom tab bar of three RelativeLayouts that swaps three fragments inside one frame
 * layout. Each switch hides every fragment already created, then shows the chosen one or adds it
 * the first time, all in one transaction. initView runs the status bar setup, then fragment setup,
 * then the click listeners. The three fragment fields are shared state for setupFragments,
 * hideAllFragments and the switch methods, while the tab updaters keep each tab's selected flag,
 * text colour and icon in step with the visible fragment. Leaving the app by back press needs two
 * presses in quick succession.
 */
package com.alteno.navigation.zxssdh.activity

import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentTransaction
import com.alteno.navigation.zxssdh.R
import com.alteno.navigation.zxssdh.base.BaseActivity
import com.alteno.navigation.zxssdh.map.MapLocationFragment
import unnamed.MineFragment
import unnamed.YjdhFragment
import unnamed.StatusBarConfig

class MainActivity : BaseActivity() {

    //定义底部标签所对应的fragment
    private var homeFragment: MapLocationFragment? = null
    /**
     * Stays null until its tab is first opened or a restored instance is found; only the home
     * fragment is created at startup.
     */
    private var mineFragment: MineFragment? = null
    private var rescuePhoneFragment: YjdhFragment? = null

    companion object {
        const val EXIT_INTERVAL_MILLIS = 2000L
    }
    /**
     * Starting at 0 makes the first press always show the toast, because the current time minus 0
     * far exceeds the interval.
     */
    private var lastBackPressTime: Long = 0

    override fun onBackPressed() {
        handleBackPress()
    }

    private fun handleBackPress() {
        val currentTime = System.currentTimeMillis()
        // Example: a press at 10000 ms followed by one at 11500 ms gives 1500, not above 2000, so
        // the activity finishes. A press at 13000 ms instead gives 3000, so the toast shows again
        // and the timer restarts. The check is strict, so a gap of exactly 2000 ms finishes.
        if (currentTime - lastBackPressTime > EXIT_INTERVAL_MILLIS) {
            // 第一次按返回，提示再按一次退出
            Toast.makeText(this, "请再按一次退出程序", Toast.LENGTH_SHORT).show()
            lastBackPressTime = currentTime
        } else {
            // 如果在两秒以内再按返回，退出应用
            finish()
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return super.onKeyUp(keyCode, event)
    }

    override fun setLayoutId(): Int = R.layout.ac_main

    override fun initView(savedInstanceState: Bundle?) {
        setupStatusBar()
        setupFragments()
        setupClickListeners()
    }

    override fun initData() {
    }



    private fun setupStatusBar() {
        StatusBarConfig.create(this).apply {
            setTranslucent(true)
            init()
        }
    }

    private fun setupFragments() {
        // 重建时取回系统已恢复的 Fragment，并按其显示状态标记底部标签，不再重复添加
        supportFragmentManager.fragments.forEach {
            when (it) {
                is MapLocationFragment -> homeFragment = it
                is YjdhFragment -> rescuePhoneFragment = it
                is MineFragment -> mineFragment = it
            }
        }
        if (homeFragment != null) {
            // A home fragment here means the manager restored it, so the tabs mirror the restored
            // hidden states. The early return prevents adding a second MapLocationFragment on top.
            updateHomeTab(!homeFragment!!.isHidden)
            updateRescueTab(rescuePhoneFragment?.isHidden == false)
            updateMineTab(mineFragment?.isHidden == false)
            return
        }
        // 初始化 homeFragment
        if (homeFragment == null) {
            // Always true at this point, since the restored case has already returned.
            homeFragment = MapLocationFragment()
        }
        // 首次加载默认 Fragment
        setDefaultFragment()
    }

    private fun setupClickListeners() {
        findViewById<RelativeLayout>(R.id.ll_one).setOnClickListener {
            // The selected flag set by the tab updaters is what stops a tap on the active tab from
            // rebuilding the transaction.
            if (!findViewById<RelativeLayout>(R.id.ll_one).isSelected) {
                switchToHomeFragment()
            }
        }

        findViewById<RelativeLayout>(R.id.ll_two).setOnClickListener {
            if (!findViewById<RelativeLayout>(R.id.ll_two).isSelected) {
                switchToRescueFragment()
            }
        }

        findViewById<RelativeLayout>(R.id.ll_three).setOnClickListener {
            if (!findViewById<RelativeLayout>(R.id.ll_three).isSelected) {
                switchToMineFragment()
            }
        }
    }

    private fun setDefaultFragment() {
        supportFragmentManager.beginTransaction().apply {
            // Only the home fragment is added here; the other two tabs keep their layout defaults
            // until first clicked.
            add(R.id.frame_layout, homeFragment!!)
            commit()
        }
        updateHomeTab(true)
    }

    private fun switchToHomeFragment() {
        supportFragmentManager.beginTransaction().apply {
            // Hiding runs before the add or show, so a newly added fragment is never hidden by the
            // same transaction.
            hideAllFragments(this)
            if (homeFragment == null) {
                homeFragment = MapLocationFragment()
                add(R.id.frame_layout, homeFragment!!)
            } else {
                show(homeFragment!!)
            }
            // The tab views update at once, while the committed transaction is applied later by
            // the fragment manager.
            updateHomeTab(true)
            updateRescueTab(false)
            updateMineTab(false)
            commit()
        }
    }

    private fun switchToRescueFragment() {
        supportFragmentManager.beginTransaction().apply {
            hideAllFragments(this)
            if (rescuePhoneFragment == null) {
                rescuePhoneFragment = YjdhFragment()
                add(R.id.frame_layout, rescuePhoneFragment!!)
            } else {
                show(rescuePhoneFragment!!)
            }
            updateHomeTab(false)
            updateRescueTab(true)
            updateMineTab(false)
            commit()
        }
    }

    private fun switchToMineFragment() {
        supportFragmentManager.beginTransaction().apply {
            hideAllFragments(this)
            if (mineFragment == null) {
                mineFragment = MineFragment()
                add(R.id.frame_layout, mineFragment!!)
            } else {
                show(mineFragment!!)
            }
            updateHomeTab(false)
            updateRescueTab(false)
            updateMineTab(true)
            commit()
        }
    }

    /**
     * Fragments whose fields are still null are skipped, because they have not been added yet.
     */
    private fun hideAllFragments(transaction: FragmentTransaction) {
        homeFragment?.let { transaction.hide(it) }
        mineFragment?.let { transaction.hide(it) }
        rescuePhoneFragment?.let { transaction.hide(it) }
    }

    private fun updateHomeTab(isSelected: Boolean) {
        findViewById<RelativeLayout>(R.id.ll_one).isSelected = isSelected
        findViewById<TextView>(R.id.tv_one).setTextColor(
            resources.getColor(
                if (isSelected) R.color.colorAccent
                else R.color.color_CFCFCF
            )
        )
        findViewById<ImageView>(R.id.iv_one).setImageResource(
            if (isSelected) R.mipmap.icon_map_selected
            else R.mipmap.icon_map_normal
        )
    }

    private fun updateRescueTab(isSelected: Boolean) {
        findViewById<RelativeLayout>(R.id.ll_two).isSelected = isSelected
        findViewById<TextView>(R.id.tv_two).setTextColor(
            resources.getColor(
                if (isSelected) R.color.colorAccent
                else R.color.color_CFCFCF
            )
        )
        findViewById<ImageView>(R.id.iv_two).setImageResource(
            if (isSelected) R.mipmap.icon_rescue_selected
            else R.mipmap.icon_rescue_normal
        )
    }

    private fun updateMineTab(isSelected: Boolean) {
        findViewById<RelativeLayout>(R.id.ll_three).isSelected = isSelected
        findViewById<TextView>(R.id.tv_three).setTextColor(
            resources.getColor(
                if (isSelected) R.color.colorAccent
                else R.color.color_CFCFCF
            )
        )
        findViewById<ImageView>(R.id.iv_three).setImageResource(
            if (isSelected) R.mipmap.icon_mine_selected
            else R.mipmap.icon_mine_normal
        )
    }
}
