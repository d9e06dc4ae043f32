/*
 * Shows a splash screen that either plays a Lottie loading animation and then opens MainActivity,
 * or first asks for privacy consent. initView chooses the path from AgreementStore.agreed. When
 * the user agrees, the dialog callback records consent, starts the analytics and map SDKs on the
 * application object, and then follows the same animation path. When the user refuses, the screen
 * closes. Navigation is posted with a delay on a main-looper Handler, and onDestroy clears that
 * Handler so a pending jump cannot fire after the screen is gone.
 */
package com.alteno.navigation.zxssdh.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import com.airbnb.lottie.LottieAnimationView
import com.alteno.navigation.zxssdh.R
import com.alteno.navigation.zxssdh.base.BaseActivity
import com.alteno.navigation.zxssdh.base.BaseMapApp
import unnamed.AgreementStore
import unnamed.PrivacyAgreementDialog

class SplashActivity : BaseActivity() {

    private fun navigateToMain() {
        val intent = Intent(this@SplashActivity, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    private val mGoMainTask = Runnable { navigateToMain() }

    private val mHandler = Handler(Looper.getMainLooper())

    @SuppressLint("MissingSuperCall")
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true for the back key consumes it, so the user cannot leave the splash while
        // the animation or consent dialog is showing.
        if (event!!.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun startLoadingAnimation() {

        findViewById<LottieAnimationView>(R.id.lot_ani).imageAssetsFolder = "progress/images"
        findViewById<LottieAnimationView>(R.id.lot_ani).setAnimation("progress/data.json")
        findViewById<LottieAnimationView>(R.id.lot_ani).playAnimation()
        // MainActivity opens 3000 ms after the animation starts, whether or not the animation has
        // finished.
        mHandler.postDelayed(mGoMainTask, 3000)
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (AgreementStore.agreed) {
          startLoadingAnimation()
        } else {
            PrivacyAgreementDialog.show(this, object : PrivacyAgreementDialog.DialogCallback {
                override fun onAgree() {
                    // Consent is saved before the SDKs start, so on the next launch initView takes
                    // the direct branch and BaseMapApp.onCreate starts the SDKs itself.
                    AgreementStore.agreed = true
                    (BaseMapApp.CONTEXT as BaseMapApp).initUmeng()
                    (BaseMapApp.CONTEXT as BaseMapApp).initBaiDuSdk()
                    startLoadingAnimation()

                }

                override fun onDisagree() {
                    finish()
                }
            })
        }

    }

    override fun initData() {

    }

    override fun setLayoutId(): Int {
        return R.layout.ac_splash
    }
}
