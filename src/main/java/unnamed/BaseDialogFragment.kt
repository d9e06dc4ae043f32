/*
 * Provides a base dialog fragment whose subclasses supply the layout, theme, width ratio, gravity,
 * height, animation and cancel rules through abstract hooks. On creation, onCreateView inflates
 * the layout, onViewCreated runs initViews and any entry animation, and onStart sizes and
 * positions the window. The showing paths showFragment, replaceAndShow and showOrAdd add the
 * fragment by transaction. A shown flag guarded by lock blocks repeated adds and is cleared by
 * dismiss and onDismiss. onSaveInstanceState uses reflection to call noteStateNotSaved on the host
 * activity's mFragments object, caching what it finds for later calls.
 */
package unnamed

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import java.lang.reflect.Field
import java.lang.reflect.Method

abstract class BaseDialogFragment : DialogFragment() {

    /**
     * These callbacks are only stored by bindListener; nothing in this class invokes them.
     */
    interface Listener {
        fun onCancel()
        fun onConfirm()
        fun onDismiss()
        fun onPermissions(vararg permissions: String?)
    }

    /**
     * True once showFragment has committed an add. It is cleared when that attempt throws, when
     * dismiss succeeds or when onDismiss runs, and every write holds lock.
     */
    private var shown = false
    /**
     * This field and noteStateNotSavedMethod stay null until the first successful reflective
     * lookup, and later calls then reuse them.
     */
    var fragmentsHolder: Any? = null
    var displayMetrics: DisplayMetrics? = null
    lateinit var mRootView: View
    /**
     * Holds a pixel width, or WRAP_CONTENT when the ratio is zero.
     */
    var dialogWidth = 0
    var noteStateNotSavedMethod: Method? = null
    var listener: Listener? = null
    var widthRatio = 1.0f
    private val lock = Any()
    /**
     * Simple names at which the superclass walk in noteStateNotSavedCompat stops.
     */
    val classNames = arrayOf("Activity", "FragmentActivity")

    abstract fun onDismissed()
    abstract override fun getTheme(): Int
    abstract fun dialogStyle(): Int
    abstract fun computeWidthRatio(): Float
    abstract fun layoutRes(): Int
    abstract fun animationRes(): Int
    abstract fun dialogGravity(): Int
    abstract fun isOutsideTouchable(): Boolean
    abstract fun isFullScreen(): Boolean
    abstract fun dialogHeight(): Int
    abstract fun initViews(view: View?, savedInstanceState: Bundle?)
    abstract override fun isCancelable(): Boolean

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        // Requires an attached activity. The metrics read here are used by onStart to size the
        // window.
        displayMetrics = activity!!.resources.displayMetrics
        // The no-title feature is set only for non-full-screen dialogs with a non-null result here.
        if (!isFullScreen() && dialog != null) {
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        // A layoutRes of 0 means no layout was given, so inflation is refused with a
        // RuntimeException.
        if (layoutRes() == 0) {
            throw RuntimeException("需要设置布局文件")
        }
        return inflater.inflate(layoutRes(), viewGroup, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        noteStateNotSavedCompat()
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val window = dialog!!.window
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))
                widthRatio = computeWidthRatio()
                // For example, a ratio of 0.8f on a 1080-pixel-wide screen gives 864 pixels, while
                // a ratio of 0.0f leaves the width to the content.
                dialogWidth = if (widthRatio == 0.0f) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    (displayMetrics!!.widthPixels * widthRatio).toInt()
                }
                val attributes = window.attributes
                attributes.width = dialogWidth
                attributes.gravity = dialogGravity()
                // Assigning the attributes back is what applies the new width and gravity to the
                // window.
                window.attributes = attributes
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        initViews(view, bundle)
        // initViews runs before this assignment, so it should work through its view argument
        // rather than mRootView.
        mRootView = view
        if (animationRes() != 0) {
            mRootView.startAnimation(AnimationUtils.loadAnimation(activity, animationRes()))
        }
    }

    /**
     * Removes any dialog under the shared tag in a back-stack transaction, then shows this one.
     */
    fun replaceAndShow(fragmentManager: FragmentManager) {
        val transaction = fragmentManager.beginTransaction()
        // Looks up the dialog already shown under the fixed tag that showFragment adds with.
        val fragment = fragmentManager.findFragmentByTag("BaseDialogFragment")
        if (fragment != null) {
            transaction.remove(fragment)
        }
        transaction.addToBackStack(null).commit()
        showFragment(fragmentManager)
    }

    fun showFragment(manager: FragmentManager) {
        setCancelable(isCancelable())
        synchronized(lock) {
            // A removal of this fragment is committed before anything else, even when it was never
            // added.
            manager.beginTransaction().remove(this).commit()
            if (!shown) {
                try {
                    // commit() is scheduled rather than run at once, so isAdded can still be true
                    // after the removal above. In that case the check below skips the add and
                    // shown stays false.
                    if (isAdded) {
                        dismiss()
                    }
                    if (!isAdded) {
                        val transaction = manager.beginTransaction()
                        transaction.add(this, "BaseDialogFragment")
                        transaction.commit()
                        shown = true
                    }
                } catch (e: Exception) {
                    shown = false
                }
            }
        }
    }

    open fun noteStateNotSavedCompat() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return
        }
        try {
            if (noteStateNotSavedMethod != null && fragmentsHolder != null) {
                noteStateNotSavedMethod!!.invoke(fragmentsHolder)
                return
            }

            // Walk up the host activity's superclasses until one is named like an activity class
            val host: Any = activity!!
            var c: Class<*> = host.javaClass
            // The walk starts at the direct superclass, so the host's own class is never matched.
            // Running past the top throws, and the catch below swallows it.
            do {
                c = c.superclass!!
            } while (c.simpleName != classNames[0] && c.simpleName != classNames[1])
            val mFragmentsField = findField(c, "mFragments")
            if (mFragmentsField != null) {
                fragmentsHolder = mFragmentsField[host]
                // No parameter types are passed, so only a no-argument noteStateNotSaved is looked
                // up.
                noteStateNotSavedMethod = if (fragmentsHolder == null) null else findMethod(
                        fragmentsHolder!!,
                        "noteStateNotSaved"
                )
                if (noteStateNotSavedMethod != null) {
                    noteStateNotSavedMethod!!.invoke(fragmentsHolder)
                }
            }
        } catch (ignored: Exception) {
        }
    }

    @Throws(NoSuchFieldException::class)
    open fun findField(c: Class<*>, fieldName: String): Field {
        return try {
            val f = c.getDeclaredField(fieldName)
            f.isAccessible = true
            f
        } finally {
            c.superclass
        }
    }

    /**
     * Searches from the object's runtime class up to, but not including, Any. It returns the first
     * declared method that matches and null when none does.
     */
    open fun findMethod(`object`: Any, methodName: String, vararg parameterTypes: Class<*>?): Method? {
        var clz: Class<*> = `object`.javaClass
        while (clz != Any::class.java) {
            try {
                return clz.getDeclaredMethod(methodName, *parameterTypes)
            } catch (ignored: Exception) {
                clz = clz.superclass!!
            }
        }
        return null
    }

    /**
     * Sets DialogFragment's private mDismissed and mShownByMe flags by reflection before adding.
     * Each failure is printed and the add still goes ahead.
     */
    fun showOrAdd(manager: FragmentManager, tag: String?) {
        try {
            val field = DialogFragment::class.java.getDeclaredField("mDismissed")
            field.isAccessible = true
            field[this] = false
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val f =
                DialogFragment::class.java.getDeclaredField("mShownByMe")
            f.isAccessible = true
            f[this] = true
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        val ft = manager.beginTransaction()
        val prev = manager.findFragmentByTag(tag)
        // An existing fragment under this tag is shown instead of adding this one.
        if (prev != null) {
            ft.show(prev)
        } else {
            ft.add(this, tag)
        }
        ft.commit()
    }

    override fun dismiss() {
        synchronized(lock) {
            var stillShown = true
            try {
                // dismissAllowingStateLoss does not throw if state was already saved. shown is
                // cleared only when this call returns normally.
                super.dismissAllowingStateLoss()
                stillShown = false
            } catch (e: Exception) {
            }
            shown = stillShown
        }
    }

    // A cancel (back key, outside touch) dismisses the dialog without the override above.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        synchronized(lock) {
            shown = false
        }
    }

    fun bindListener(listener: Listener?) {
        this.listener = listener
    }
}
