/*
 * Robolectric walk-through of a first launch. It grants location permissions, starts the launcher
 * activity and captures the consent dialog over it. It then agrees and advances the main looper's
 * fake clock until the next activity is started. It builds that activity and clicks the second and
 * third tabs. Each stop goes through screen, which renders the window and any dialog into a PNG
 * under target/screens and prints the visible texts.
 */
package com.alteno.navigation.zxssdh

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alteno.navigation.zxssdh.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** The start: launches the app as a first launch does and writes a PNG of each screen it reaches. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Granted up front so permission checks for these report granted.
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
        // The launcher activity is looked up from the package's launch intent rather than named,
        // so the test follows whichever activity the app starts with.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(launcher, launch).setup().get()
        // After setup, the latest dialog is the one the launcher activity opened while starting.
        // The agree click below depends on it.
        val dialog = ShadowDialog.getLatestDialog()
        screen("1-splash-privacy", splash, dialog)
        dialog.findViewById<View>(R.id.iv_agree).performClick()
        Thread.sleep(500) // Lottie parses the animation on its own thread
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        screen("2-splash", splash, null)
        // Three more seconds of fake time let the splash start the next activity. Robolectric only
        // records that start, so the activity is built by hand below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val main = Robolectric.buildActivity(MainActivity::class.java,
            shadowOf(splash).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen("3-main-map", main, null)
        main.findViewById<View>(R.id.ll_two).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen("4-main-rescue", main, null)
        main.findViewById<View>(R.id.ll_three).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen("5-main-mine", main, null)
    }

    private fun screen(name: String, activity: Activity, dialog: Dialog?) {
        val decor = activity.window.decorView
        // Sized from the laid-out decor view. At the configured 360x720dp and xhdpi (2 px per dp)
        // that is 720x1440 pixels.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        val texts = texts(decor)
        dialog?.window?.decorView?.let {
            // An alpha of 128 out of 255 darkens the activity by about half under the dialog.
            canvas.drawColor(Color.argb(128, 0, 0, 0))
            // Centres the dialog. A 600-pixel-wide dialog on a 720-pixel-wide screen is shifted 60
            // pixels right.
            canvas.translate((decor.width - it.width) / 2f, (decor.height - it.height) / 2f)
            it.draw(canvas)
            texts += texts(it)
        }
        // mkdirs creates target/screens on first use, and a later run overwrites files with the
        // same name.
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== ${activity.javaClass.simpleName}${dialog?.let { " + " + it.javaClass.simpleName } ?: ""} -> $file")
        println(texts.joinToString(" | "))
    }

    private fun texts(view: View, out: MutableList<String> = mutableListOf()): MutableList<String> {
        // isShown checks every ancestor, so children of a hidden parent are skipped too.
        if (!view.isShown) return out
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        // Depth-first, so texts come out in layout order.
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }
}
