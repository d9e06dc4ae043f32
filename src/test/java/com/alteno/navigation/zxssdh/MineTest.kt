/*
 * Robolectric tests of the mine tab, reached by launching the app and clicking the third tab. row
 * picks the service-list row whose tv_name text matches exactly, and confirm clicks tv_sure on the
 * latest dialog. The tests cover web-page intents and their extras, screens opened, toasts, and
 * the service dialog's copy action. They also check that the dialog closes along with the tab, and
 * the timed exit after revoking consent or closing the account.
 */
package com.alteno.navigation.zxssdh

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alteno.navigation.zxssdh.activity.AboutUsActivity
import com.alteno.navigation.zxssdh.activity.MainActivity
import com.alteno.navigation.zxssdh.activity.feedback.FeedbackActivity
import com.alteno.navigation.zxssdh.web.HtmlActivityJS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.AgreementStore
import unnamed.MineFragment
import unnamed.RevokeDialog
import unnamed.TipDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h900dp")
class MineTest {

    private fun mineTab(): MainActivity {
        val main = launchMain()
        main.findViewById<View>(R.id.ll_three).performClick()
        idle(100)
        return main
    }

    private fun MainActivity.row(name: String): View {
        val list = findViewById<RecyclerView>(R.id.rv_service)
        // Only rows that are laid out are children, and single fails if a name is missing or
        // appears twice.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_name).text == name }
    }

    private fun MainActivity.confirm() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).performClick()
    }

    @Test
    fun rowsOpenPagesScreensDialogsAndToasts() {
        val main = mineTab()
        // The url is matched with contains, so the full address may have more around the expected
        // part.
        fun web(view: View, url: String, title: String, type: Int) {
            view.performClick()
            val intent = main.nextStarted()!!
            assertEquals(HtmlActivityJS::class.java.name, intent.component!!.className)
            assertTrue(intent.getStringExtra("url")!!.contains(url))
            assertEquals(title, intent.getStringExtra("title"))
            assertEquals(type, intent.getIntExtra("type", -1))
        }
        web(main.findViewById(R.id.ll_wf_beian), "beian.miit.gov.cn", "备案", 1)
        web(main.row("用户协议"), "3a0f203c156b44b38f44b77664b252f7", "用户协议", 0)
        web(main.row("隐私协议"), "854d0f3fab644966bde287c9ba6476c5", "隐私政策", 0)

        main.row("关于我们").performClick()
        assertEquals(AboutUsActivity::class.java.name, main.nextStarted()!!.component!!.className)
        main.row("意见反馈").performClick()
        assertEquals(FeedbackActivity::class.java.name, main.nextStarted()!!.component!!.className)

        main.row("检测更新").performClick()
        assertEquals("您已是最新版本", ShadowToast.getTextOfLatestToast())

        main.row("联系客服").performClick()
        val service = ShadowDialog.getLatestDialog()
        assertTrue(service.isShowing)
        // One click must copy the text to the clipboard, show a toast and close the dialog.
        service.findViewById<View>(R.id.tv_copy).performClick()
        val clip = (main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("123456789", clip.getItemAt(0).text)
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        assertFalse(service.isShowing)
    }

    @Test
    fun serviceDialogClosesWithTheTab() {
        val main = mineTab()
        main.row("联系客服").performClick()
        val service = ShadowDialog.getLatestDialog()
        val mine = main.supportFragmentManager.fragments.single { it is MineFragment }
        // commitNow removes the fragment synchronously, so the check below runs after the removal.
        main.supportFragmentManager.beginTransaction().remove(mine).commitNow()
        assertFalse(service.isShowing)
    }

    @Test
    fun revokeEndsInToastThenClearsConsentAndFinishesEverything() {
        val main = mineTab()
        main.row("撤销协议").performClick()
        assertTrue(ShadowDialog.getLatestDialog() is RevokeDialog)
        main.confirm()
        assertEquals("已撤销协议，3s后将自动退出应用", ShadowToast.getTextOfLatestToast())
        // Trace: at 2900 ms nothing has changed yet. The next 100 ms reaches 3000 ms, where
        // consent is cleared and the activity finishes.
        idle(2900)
        // Still true here because launchMain agreed to the consent dialog.
        assertTrue(AgreementStore.agreed)
        assertFalse(main.isFinishing)
        idle(100)
        assertFalse(AgreementStore.agreed)
        assertTrue(main.isFinishing)
    }

    @Test
    fun logoutAsksTwiceThenExits() {
        val main = mineTab()
        main.row("注销账号").performClick()
        // Confirming the first dialog closes it and opens a second TipDialog, and the two must
        // show different texts.
        val first = ShadowDialog.getLatestDialog() as TipDialog
        main.confirm()
        val second = ShadowDialog.getLatestDialog() as TipDialog
        assertTrue(first !== second && second.isShowing && !first.isShowing)
        assertTrue(first.findViewById<TextView>(R.id.tv_tip_content).text != second.findViewById<TextView>(R.id.tv_tip_content).text)
        main.confirm()
        assertEquals("已注销，3s后将自动退出应用", ShadowToast.getTextOfLatestToast())
        // The exit comes after a full 3000 ms of fake time.
        idle(3000)
        assertTrue(main.isFinishing)
        assertFalse(AgreementStore.agreed)
    }
}
