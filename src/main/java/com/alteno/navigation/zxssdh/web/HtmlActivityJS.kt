/*
 * Shows one web page on a portrait-locked screen with a title bar and a back icon. onCreate sets
 * the layout and styles the status bar. initData then reads the "url", "title" and "type" extras,
 * and initViewsAndEvents sets up the WebView and loads the page. Each setup wipes the cache, form
 * data, history and cookies before loading.
 */
package com.alteno.navigation.zxssdh.web

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alteno.navigation.zxssdh.R
import unnamed.BarStyle
import unnamed.StatusBarConfig

class HtmlActivityJS : AppCompatActivity() {

    private var mUrl: String? = null
    private var mInitTitle: String? = null
    private var mType: Int = 0

    /**
     * Runs when a loaded page reports its title and overwrites the title TextView; a null title
     * leaves it empty.
     */
    val webChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            findViewById<TextView>(R.id.tv_title).text = title
        }
    }

    /**
     * Setting any WebViewClient keeps link navigation inside this WebView instead of handing it to
     * an external browser.
     */
    val webViewClient = object : WebViewClient() {}

    /**
     * Must run before loadUrl in initViewsAndEvents, because the clients and cache mode only
     * affect later loads.
     */
    private fun initWebView() {

        val settings = findViewById<WebView>(R.id.webView).settings

        settings.javaScriptEnabled=true

        findViewById<WebView>(R.id.webView).webViewClient = webViewClient
        findViewById<WebView>(R.id.webView).webChromeClient = webChromeClient

        // Together with the clears below, every visit fetches fresh content and keeps no cache,
        // form data or back history.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE;
        findViewById<WebView>(R.id.webView).clearCache(true)
        findViewById<WebView>(R.id.webView).clearFormData()
        findViewById<WebView>(R.id.webView).clearHistory()
        // CookieManager is process-wide, so this removes cookies for every WebView in the app, not
        // only this page.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()


        settings.setSupportZoom(true)
        settings.useWideViewPort = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        settings.displayZoomControls = true
        settings.defaultFontSize = 12
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(setLayoutId())

        // Any exception from the request is ignored, and the screen keeps its default orientation.
        try {
            // lock the page to portrait
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
        }

        initImmersionBar()

        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Child views are removed before destroy; failures are swallowed so teardown goes on.
        try {
            findViewById<WebView>(R.id.webView).removeAllViews()
            findViewById<WebView>(R.id.webView).destroy()
        } catch (e: Exception) {
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key always closes the screen rather than stepping back through WebView history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // resumeTimers applies to all WebViews in the process, not just this one.
        findViewById<WebView>(R.id.webView).resumeTimers()
        findViewById<WebView>(R.id.webView).onResume()
    }


    fun initData() {
        // Without extras the fields stay null, so the title is cleared and the empty-URL branch
        // runs.
        intent.extras?.let { getBundleExtras(it) }
        initViewsAndEvents()
    }

    fun getBundleExtras(extras: Bundle) {
        mUrl = extras.getString("url", "")
        mInitTitle = extras.getString("title", "")
        mType = extras.getInt("type", 0)
    }


    fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

    }

    fun initViewsAndEvents() {

        BarStyle.TITLE_BAR.fitTitleBar(this, findViewById<RelativeLayout>(R.id.rl_top))
        BarStyle.TITLE_BAR.setDarkFont(this, true)

        // The title extra shows until the page reports its own.
        findViewById<TextView>(R.id.tv_title).text = mInitTitle
        initWebView()
        // isEmpty is true for both null and "", so the mUrl!! below cannot throw.
        if (TextUtils.isEmpty(mUrl)){
            findViewById<WebView>(R.id.webView)?.loadUrl("https://error/")
        }else{
            findViewById<WebView>(R.id.webView)?.loadUrl(mUrl!!)
        }
        initListener()

    }

    fun initImmersionBar() {
        StatusBarConfig.with(this).statusBarDarkFont(true).statusBarColor(R.color.color_ffffff).init()
    }

    private fun getAgreementList() {

    }

    /**
     * Supplies the layout that onCreate passes to setContentView.
     */
    fun setLayoutId(): Int {
        return R.layout.ac_web
    }

}
