/*
 * Drives the permission helpers on a Robolectric FragmentActivity. LOCATION_PERMISSIONS shows an
 * explanation dialog and requests location; a denial swaps that dialog for NoPermissionDialog, and
 * a grant runs the callback. Once the permissions are held, checkPermission runs the callback at
 * once. With the all-files app op refused, checkFileAccess shows a toast, and checkPermission
 * shows AllFilesAccessDialog, whose confirm button opens the system settings screen for a result.
 * The last test covers rotateBitmap and saveBitmap.
 */
package unnamed

import android.Manifest
import android.app.AppOpsManager
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alteno.navigation.zxssdh.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PermissionExtTest {

    /**
     * Coarse then fine, the order in which the request is expected to carry them.
     */
    private val location = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Answers the activity's last request with the same result for every permission, then idles
     * the main looper so the result handling, dialogs included, runs before the assertions.
     */
    private fun answer(activity: FragmentActivity, result: Int) {
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun deniedAsksWithRationaleThenGrantedRunsOrDeniedShowsTip() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var granted = 0
        LOCATION_PERMISSIONS(activity, location, 3) { granted++ }
        // The explanation dialog is already showing before any answer arrives.
        val top = ShadowDialog.getLatestDialog() as TopPermissionDialog
        assertTrue(top.isShowing)
        assertEquals("位置权限使用说明", top.findViewById<TextView>(R.id.tv_top_permission_title).text)
        assertEquals(location.toList(), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        // A denial dismisses the explanation dialog and leaves the callback unrun.
        answer(activity, PackageManager.PERMISSION_DENIED)
        assertFalse(top.isShowing)
        assertEquals(0, granted)
        val tip = ShadowDialog.getLatestDialog() as NoPermissionDialog
        assertEquals("无法使用位置权限", tip.findViewById<TextView>(R.id.permission_tip_wm_title).text)
        // The first child of fl_container holds the steps text.
        val step = tip.findViewById<FrameLayout>(R.id.fl_container).getChildAt(0) as TextView
        assertTrue(step.text.toString(), step.text.contains("位置"))

        // A fresh activity: the framework keeps one request per activity open until its result.
        val second = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        LOCATION_PERMISSIONS(second, location, 3) { granted++ }
        // Granting on the second activity runs the callback once.
        answer(second, PackageManager.PERMISSION_GRANTED)
        assertEquals(1, granted)

        // Once the application holds both permissions, checkPermission runs the callback
        // synchronously, with no request and no dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*location)
        assertTrue(hasPermissions(*location))
        activity.checkPermission(location, 3) { granted++ }
        assertEquals(2, granted)
    }

    @Test
    fun allFilesAccessConfirmOpensItsSettings() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ShadowEnvironment.addExternalDir("sd")
        val app = RuntimeEnvironment.getApplication()
        // Sets the MANAGE_EXTERNAL_STORAGE app op for this app: MODE_ERRORED refuses all-files
        // access and MODE_ALLOWED grants it.
        fun allFiles(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, mode)
        allFiles(AppOpsManager.MODE_ERRORED)
        var granted = false
        // While the op is refused, checkFileAccess only shows the toast; its block does not run,
        // as the later assertFalse shows.
        checkFileAccess { granted = true }
        assertEquals("无法使用文件权限", ShadowToast.getTextOfLatestToast())
        // With storagePermissions and the op refused, checkPermission opens AllFilesAccessDialog
        // instead of a runtime request.
        activity.checkPermission(storagePermissions, 2) { granted = true }
        val dialog = ShadowDialog.getLatestDialog() as AllFilesAccessDialog
        // Confirming closes the dialog and starts the settings screen for a result, without
        // running the callback.
        dialog.findViewById<View>(R.id.tv_sure).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(granted)
        val opened = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION, opened.intent.action)
        assertEquals(MANAGE_FILES_REQUEST_CODE, opened.requestCode)

        allFiles(AppOpsManager.MODE_ALLOWED)
        // With the op allowed, the callback runs straight away.
        activity.checkPermission(storagePermissions, 2) { granted = true }
        assertTrue(granted)
    }

    @Test
    fun rotatesAndSavesBitmaps() {
        // The bitmap is 40 by 10, so a 90 degree turn must give 10 by 40.
        val source = Bitmap.createBitmap(40, 10, Bitmap.Config.ARGB_8888)
        val rotated = rotateBitmap(90, source)!!
        assertNotSame(source, rotated)
        assertEquals(10, rotated.width)
        assertEquals(40, rotated.height)
        // rotateBitmap recycles its source, so callers must not use the original afterwards.
        assertTrue(source.isRecycled)

        val dir = RuntimeEnvironment.getApplication().cacheDir
        val file = File(dir, "saved.jpg")
        // saveBitmap returns true after writing a non-empty file, and false when the target is a
        // directory.
        assertTrue(saveBitmap(rotated, file))
        assertTrue(file.length() > 0)
        assertFalse(saveBitmap(rotated, dir))
    }
}
