/*
 * Robolectric tests of three screens built directly: the web viewer driven by intent extras, the
 * about page and the feedback form. web builds HtmlActivityJS from an intent that the lambda
 * configures, so each case sets only the extras it needs.
 */
package com.alteno.navigation.zxssdh

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.alteno.navigation.zxssdh.activity.AboutUsActivity
import com.alteno.navigation.zxssdh.activity.feedback.FeedbackActivity
import com.alteno.navigation.zxssdh.web.HtmlActivityJS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    private fun web(extras: Intent.() -> Unit) = Robolectric.buildActivity(HtmlActivityJS::class.java,
        Intent(RuntimeEnvironment.getApplication(), HtmlActivityJS::class.java).apply(extras)).setup().get()

    @Test
    fun webViewerLoadsTheUrlShowsTheTitleAndBackCloses() {
        val page = web { putExtra("url", "https://docs.example/a.html"); putExtra("title", "用户协议") }
        // lastLoadedUrl shows that the url extra reached loadUrl unchanged.
        assertEquals("https://docs.example/a.html", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals("用户协议", page.findViewById<TextView>(R.id.tv_title).text)
        page.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(page.isFinishing)

        // With no extras, the viewer loads its fixed fallback address.
        val empty = web { }
        assertEquals("https://error/", shadowOf(empty.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun aboutShowsTheVersion() {
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        assertEquals("关于我们", about.findViewById<TextView>(R.id.tv_title).text)
        assertEquals("V1.0.0", about.findViewById<TextView>(R.id.tv_version).text)
        about.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(about.isFinishing)
    }

    @Test
    fun feedbackRefusesEmptyInputAndThanksForText() {
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val submit = feedback.findViewById<View>(R.id.tv_submit)
        // Whitespace alone counts as empty: the form shows a toast and stays open.
        feedback.findViewById<EditText>(R.id.et_feedback).setText("  ")
        submit.performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        assertFalse(feedback.isFinishing)

        feedback.findViewById<EditText>(R.id.et_feedback).setText("路线规划很好用")
        // Any non-blank text is accepted, and the form thanks the user and closes.
        submit.performClick()
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast())
        assertTrue(feedback.isFinishing)
    }
}
