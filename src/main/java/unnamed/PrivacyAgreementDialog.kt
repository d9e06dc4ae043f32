/*
 * Shows a consent dialog that links to the privacy policy and the user agreement, and reports the
 * user's choice through DialogCallback. The companion show builds it for an activity, attaches the
 * listener and sets that activity as owner before showing it. onCreate then inflates the layout,
 * sizes the window and calls initViews, which wires the linked text and the agree and cancel
 * views. Agree calls onAgree and then dismisses the dialog, while cancel only calls onDisagree.
 * The back key finishes the owner activity instead of closing the dialog.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.alteno.navigation.zxssdh.R
import com.alteno.navigation.zxssdh.util.SpanUtils

class PrivacyAgreementDialog : Dialog {

    /**
     * Must be set before the agree or cancel view is clicked, because both handlers read it with
     * !!.
     */
    var callback: DialogCallback? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    /**
     * Both functions set agreementDialogIsClick to true before opening the page, so that flag is
     * recorded even if the page never loads.
     */
    object AgreementNavigator {
        fun openPrivacyPolicy(context: Context) {
            MmkvHelper.putValue("agreementDialogIsClick", true)
            WebNavigator.open(
                    context,
                    "https://docs.example/protocol-config/app/854d0f3fab644966bde287c9ba6476c5.html",
                    "隐私协议",
                    1
            )
        }

        fun openUserAgreement(context: Context) {
            MmkvHelper.putValue("agreementDialogIsClick", true)
            WebNavigator.open(
                    context,
                    "https://docs.example/protocol-config/app/3a0f203c156b44b38f44b77664b252f7.html",
                    "用户协议",
                    1
            )
        }
    }

    private fun initViews() {
        // The icon goes into iv_agree, which is the same view that acts as the agree button
        // further down.
        ImageLoader.with(context)
                .load(R.mipmap.icon_agree)
                .into(findViewById<ImageView>(R.id.iv_agree))

        findViewById<TextView>(R.id.tv_title).text = "欢迎使用" + context.getString(com.umeng.umzid.R.string.app_name)

        findViewById<TextView>(R.id.tv_agreement).apply {
            // A transparent highlight keeps a tapped link from painting a pressed background
            // behind the text.
            highlightColor = Color.TRANSPARENT

            SpanUtils.with(this@PrivacyAgreementDialog.findViewById<TextView>(R.id.tv_agreement))
                    .append("在您使用我们产品前，请仔细阅读")
                    .append("《隐私政策》")
                    .setForegroundColor(Color.parseColor("#48C9E6"))
                    .setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            AgreementNavigator.openPrivacyPolicy(this@PrivacyAgreementDialog.context)
                        }

                        // Sets the color and underline on every draw, so the link keeps this look
                        // instead of the TextView's default link color.
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = Color.parseColor("#48C9E6")
                            ds.isUnderlineText = true
                        }
                    })
                    .append("和")
                    .append("《用户服务协议》")
                    .setForegroundColor(Color.parseColor("#48C9E6"))
                    .setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            AgreementNavigator.openUserAgreement(this@PrivacyAgreementDialog.context)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = Color.parseColor("#48C9E6")
                            ds.isUnderlineText = true
                        }
                    })
                    .append("全部条款。您同意隐私政策仅代表您已了解应用提供的功能。无须个人信息，即可使用基本功能服务。")
                    .create()
        }

        // Only notifies, so the dialog stays open unless the callback closes it or finishes the
        // activity.
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            callback!!.onDisagree()
        }

        findViewById<ImageView>(R.id.iv_agree).setOnClickListener {
            // The callback runs first, and the dialog closes only after it returns.
            callback!!.onAgree()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dg_splash_agreement)
        setCanceledOnTouchOutside(false)

        // A transparent window background, so only the layout's own drawing shows.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Fills the screen width, while the height follows the layout.
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        initViews()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Every key is consumed because the method returns true, so back never dismisses the
        // dialog. With an owner set, back finishes that activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) ownerActivity?.finish()
        return true
    }

    interface DialogCallback {
        fun onAgree()
        fun onDisagree()
    }

    companion object {
        fun show(activity: Activity?, listener: DialogCallback?) {
            // A null activity yields no dialog, so the activity!! below runs only when activity is
            // non-null.
            val dialog = activity?.let {
                PrivacyAgreementDialog(it)
            }
            dialog?.apply {
                this.callback = listener
                this.ownerActivity = activity!!
                show()
            }
        }
    }
}
