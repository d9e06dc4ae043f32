/*
 * Fixes one start-up order for every screen. Subclasses supply the layout id and two hooks, and
 * onCreate runs them once through initActivity, which a subclass may override to change that
 * order.
 */
package com.alteno.navigation.zxssdh.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base screen: onCreate runs initActivity, which sets the layout and then calls initView and initData.
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initActivity(savedInstanceState)
    }

    open fun initActivity(savedInstanceState: Bundle?) {
        // Must come first, so that the findViewById calls in initView and initData find the
        // layout's views.
        setContentView(setLayoutId())
        initView(savedInstanceState)
        initData()
    }

    abstract fun setLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()
}
