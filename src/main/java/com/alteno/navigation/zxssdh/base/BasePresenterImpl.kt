/*
 * Holds a presenter's view only while attached; mView is null before attachView and after
 * detachView, so callers must check it.
 */
package com.alteno.navigation.zxssdh.base

/**
 * Presenter holding its view between attachView and detachView.
 */
open class BasePresenterImpl<V> {
    protected var mView: V? = null

    open fun attachView(view: V) {
        mView = view
    }

    open fun detachView() {
        mView = null
    }
}
