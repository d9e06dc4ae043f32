/*
 * Drives the splash screen under Robolectric through its consent flow. On a first launch the
 * splash shows PrivacyAgreementDialog. Agreeing sets AgreementStore.agreed and opens MainActivity
 * three seconds later, while cancelling finishes the splash with consent still unset. The dialog's
 * two links open HtmlActivityJS with a url and a title. Each test builds its own SplashActivity
 * and reads the dialog back through ShadowDialog.getLatestDialog, so the dialog checked is always
 * the one shown last.
 */
package com.alteno.navigation.zxssdh

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.alteno.navigation.zxssdh.activity.MainActivity
import com.alteno.navigation.zxssdh.activity.SplashActivity
import com.alteno.navigation.zxssdh.web.HtmlActivityJS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.AgreementStore
import unnamed.ChannelUtil
import unnamed.MmkvHelper
import unnamed.PrivacyAgreementDialog

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * Covers the full first-launch path: no consent, the default channel, the dialog, the agree
     * click and then the delayed jump to the main screen.
     */
    @Test
    fun firstLaunchAgreeStoresConsentAndOpensMainAfterThreeSeconds() {
        // These preconditions must hold for the dialog to be expected. The later-launch test below
        // shows that a stored consent skips the dialog.
        assertFalse(AgreementStore.agreed)
        assertEquals(ChannelUtil.DEFAULT, MmkvHelper.getString("dst_chl"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as PrivacyAgreementDialog
        assertTrue(dialog.isShowing)

        // The agree control is the iv_agree view, not a text button. One click both stores consent
        // and dismisses the dialog.
        dialog.findViewById<android.view.View>(R.id.iv_agree).performClick()
        assertTrue(AgreementStore.agreed)
        assertFalse(dialog.isShowing)
        // The 2900 and 100 steps bracket the three-second delay. At 2900 ms nothing has been
        // started yet, and at 3000 ms MainActivity has been started and the splash is finishing.
        idle(2900)
        assertNull(shadowOf(splash).nextStartedActivity)
        idle(100)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    /**
     * Checks the dialog's callback contract on its own, apart from what the splash does with it.
     */
    @Test
    fun privacyDialogReportsAgreeFromTheImageAndDisagreeFromCancel() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val said = mutableListOf<String>()
        // The splash has already shown its own dialog during setup, so this call adds a second
        // one. getLatestDialog below picks this newer dialog.
        PrivacyAgreementDialog.show(splash, object : PrivacyAgreementDialog.DialogCallback {
            override fun onAgree() { said += "agree" }
            override fun onDisagree() { said += "disagree" }
        })
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.view.View>(R.id.iv_agree).performClick()
        dialog.findViewById<TextView>(R.id.tv_cancel).performClick()
        // Both clicks reach the callback even after the first one, and the list keeps them in
        // click order.
        assertEquals(listOf("agree", "disagree"), said)
    }

    /**
     * Cancelling on the first launch closes the splash without recording consent.
     */
    @Test
    fun firstLaunchCancelFinishesWithoutConsent() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_cancel).performClick()
        assertTrue(splash.isFinishing)
        assertFalse(AgreementStore.agreed)
    }

    @Test
    fun dialogLinksOpenTheWebViewerWithUrlAndTitle() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val text = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_agreement).text as Spanned
        // getSpans returns spans in no promised order, so they are sorted by start offset. This
        // puts them in text order, privacy policy first, to match the zip below.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals(listOf("《隐私政策》", "《用户服务协议》"), links.map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() })

        // Each link is paired with a page id and a title. The id only has to appear somewhere in
        // the url extra, while the title must match exactly.
        for ((link, page) in links.zip(listOf("854d0f3fab644966bde287c9ba6476c5" to "隐私协议", "3a0f203c156b44b38f44b77664b252f7" to "用户协议"))) {
            link.onClick(splash.window.decorView)
            // The started intent is read from the application's shadow after each link click.
            val intent = shadowOf(splash.application).nextStartedActivity
            assertEquals(HtmlActivityJS::class.java.name, intent.component!!.className)
            assertTrue(intent.getStringExtra("url")!!.contains(page.first))
            assertEquals(page.second, intent.getStringExtra("title"))
        }
        // Reading either document does not count as agreeing.
        assertFalse(AgreementStore.agreed)
    }

    @Test
    fun laterLaunchSkipsTheDialogAndAClosedSplashOpensNothing() {
        // Presetting consent models a later launch: no dialog appears, and the timer alone opens
        // MainActivity after 3000 ms.
        AgreementStore.agreed = true
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNull(ShadowDialog.getLatestDialog())
        idle(3000)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)

        val closed = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The second splash is destroyed before its three seconds pass. The idle afterwards checks
        // that a destroyed splash starts nothing once its delay would have expired.
        closed.pause().stop().destroy()
        idle(3000)
        assertNull(shadowOf(closed.get()).nextStartedActivity)
    }
}
