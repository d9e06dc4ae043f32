/*
 * Shows an about screen by filling in BaseActivity's overrides: a layout id, view setup that
 * styles the top bar and wires the back icon to close the screen, and data that sets the title and
 * app version text.
 */
package com.alteno.navigation.zxssdh.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.alteno.navigation.zxssdh.R
import com.alteno.navigation.zxssdh.base.BaseActivity

import unnamed.StatusBarHelper
import unnamed.AppInfo

class AboutUsActivity : BaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.ac_about_us
    }

    override fun initView(savedInstanceState: Bundle?) {
        //  沉浸式状态栏
        setupStatusBar()
        setupClickListeners()
    }

    private fun setupStatusBar() {
        // The style is applied against the rl_top layout.
        StatusBarHelper.STYLE_3.apply(this, findViewById<RelativeLayout>(R.id.rl_top))
        StatusBarHelper.STYLE_3.setLightMode(this, true)
    }

    private fun setupClickListeners() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = "关于我们"
        // A "V" is prefixed, so a version name of 1.2.0 displays as V1.2.0.
        findViewById<TextView>(R.id.tv_version).text = "V${AppInfo.versionName()}"
    }
}
