/*
 * Shared helpers for the Robolectric tests. idle advances the main looper's fake clock. launchMain
 * walks from the splash to a built MainActivity. nextStarted takes the next intent an activity
 * started. launchMain returns after 3100 ms of fake time, which covers the splash hand-off and
 * Main's first posted work.
 */
package com.alteno.navigation.zxssdh

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import com.alteno.navigation.zxssdh.activity.MainActivity
import com.alteno.navigation.zxssdh.activity.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * With the default of 0, only tasks already due run. A positive value also runs tasks scheduled
 * within that span.
 */
fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Starts the app from the launcher as a first launch does: agree, wait out the splash, open Main. */
fun launchMain(): MainActivity {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    // Relies on the consent dialog being the latest dialog, as it is on a first launch.
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_agree).performClick()
    idle(3000)
    val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    idle(100)
    return main
}

/**
 * Each call consumes the intent it returns, so the next call gives the following intent or null.
 */
fun MainActivity.nextStarted(): Intent? = shadowOf(this).nextStartedActivity
