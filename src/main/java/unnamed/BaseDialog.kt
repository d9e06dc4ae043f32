/*
 * Runs the dialog setup for subclasses: onCreate(Bundle) drops the title, sets the layout, clears
 * the window background and applies the dim, then calls the no-argument onCreate hook to bind
 * views. Each onStart replays the enter animator on the layout root. dismiss holds back the real
 * dismiss until the exit animator ends, and the exiting flag turns repeat calls during that
 * animation into no-ops.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window

/**
 * A Dialog built from its layout: the subclass gives the layout, the dim behind it, optional
 * enter/exit animators (played on the layout's root) and binds its views in onCreate().
 */
abstract class BaseDialog(context: Context) : Dialog(context) {

    abstract fun getEnterAnimator(): AnimatorSet?

    abstract fun getExitAnimator(): AnimatorSet?

    abstract fun getDimAmount(): Float

    abstract fun getLayoutId(): Int

    abstract fun onCreate()

    private var exiting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(getLayoutId())
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setDimAmount(getDimAmount())
        onCreate()
    }

    override fun onStart() {
        super.onStart()
        getEnterAnimator()?.apply { setTarget(contentRoot()) }?.start()
    }

    override fun dismiss() {
        val exit = getExitAnimator()
        if (exit == null || !isShowing) {
            super.dismiss()
            return
        }
        if (exiting) return
        exiting = true
        exit.setTarget(contentRoot())
        exit.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                exiting = false
                super@BaseDialog.dismiss()
            }
        })
        exit.start()
    }

    fun setOnClick(view: View, action: () -> Unit) {
        view.setOnClickListener { action() }
    }

    /**
     * The content frame's first child is the inflated layout root that both animators target; this
     * is null before the content is set.
     */
    private fun contentRoot(): View? = findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
}
