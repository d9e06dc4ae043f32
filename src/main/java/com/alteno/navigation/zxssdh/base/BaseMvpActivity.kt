/*
 * Gives MVP screens a presenter that is created and attached to the activity before the base setup
 * runs, and detached again when the activity is destroyed.
 */
package com.alteno.navigation.zxssdh.base

import android.os.Bundle

/**
 * @description:    MVP
 */
abstract class BaseMvpActivity<V, T : BasePresenterImpl<V>?>:BaseActivity() {
    protected var mPresenter:T? = null
    protected abstract fun createPresenter():T

    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.detachView()
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        mPresenter = createPresenter()
        mPresenter?.attachView(this as V)
        super.initActivity(savedInstanceState)
    }

}
