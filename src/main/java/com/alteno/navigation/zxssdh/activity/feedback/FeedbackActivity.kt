/*
 * Runs the feedback screen. BaseActivity inflates ac_feedback, then initView styles the top bar
 * and wires the back and submit buttons, and initData sets the title. Submitting leads to one of
 * two outcomes: empty input shows a prompt toast and leaves the screen open, and any other input
 * shows a thank-you toast and closes the screen.
 */
package com.alteno.navigation.zxssdh.activity.feedback

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.alteno.navigation.zxssdh.R
import com.alteno.navigation.zxssdh.base.BaseActivity
import unnamed.StatusBarHelper
import unnamed.ToastUtil

/**
 * Feedback screen: a text field whose submit thanks the user and closes; empty input is refused.
 */
class FeedbackActivity : BaseActivity() {
    override fun setLayoutId(): Int = R.layout.ac_feedback

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarHelper.STYLE_3.apply(this, findViewById<RelativeLayout>(R.id.rl_top))
        StatusBarHelper.STYLE_3.setLightMode(this, true)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_submit).setOnClickListener { submit() }
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = "意见反馈"
    }

    private fun submit() {
        // isBlank also counts whitespace-only input as empty, so text of three spaces is refused
        // like an empty field.
        if (findViewById<EditText>(R.id.et_feedback).text.isBlank()) {
            ToastUtil.showToast("请输入反馈内容")
            return
        }
        ToastUtil.showToast("感谢您的反馈")
        finish()
    }
}
