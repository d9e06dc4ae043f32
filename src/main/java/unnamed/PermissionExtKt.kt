/*
 * Checks runtime permissions, drives a request flow with dialogs, and adds small helpers for
 * views, colors, bitmaps and the keyboard. checkPermission is the central path. Type 2 on API 30
 * or later goes to all-files access through AllFilesAccessDialog. Otherwise it calls onGranted at
 * once if every permission is held. If not, it shows TopPermissionDialog while PermissionRequester
 * asks, then dismisses it and either calls onGranted or shows NoPermissionDialog. hasPermission
 * checks against the app-wide BaseMapApp.CONTEXT.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.alteno.navigation.zxssdh.base.BaseMapApp
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

fun hasAllPermissions(vararg permissions: String?): Boolean {
    for (p in permissions) {
        // The p!! throws if any element is null, and an empty argument list returns true.
        if (!hasPermission(p!!)) return false
    }
    return true
}

fun hasPermissions(vararg permissions: String): Boolean = hasAllPermissions(*permissions)

fun LOCATION_PERMISSIONS(activity: FragmentActivity, permissions: Array<String>, type: Int, onGranted: () -> Unit) =
    activity.checkPermission(permissions, type, onGranted)

fun hasPermission(permission: String): Boolean {
    // Below API 23 permissions are granted at install time, so true is returned without asking the
    // system.
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
            ContextCompat.checkSelfPermission(
                BaseMapApp.CONTEXT,
                permission
            ) == PackageManager.PERMISSION_GRANTED
}

fun FragmentActivity.checkPermission(
    permissions: Array<String>,
    type: Int = 1,
    onGranted: (() -> Unit)? = null
) {
    // A type of 2 on API 30+ takes the all-files-access path and ignores the permissions
    // array.
    if (type == 2
        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    ) {
        // When all-files access is already held, the dialog is skipped and onGranted runs
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
            && !Environment.isExternalStorageManager()
        ) {
            AllFilesAccessDialog(this, type).apply {
                setOnConfirm(object : AllFilesAccessDialog.OnConfirmListener {
                    override fun onConfirm() {
                        val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                        // On this path onGranted is not invoked here, and the outcome returns as
                        // an activity result under MANAGE_FILES_REQUEST_CODE.
                        startActivityForResult(intent, MANAGE_FILES_REQUEST_CODE)
                    }
                })
                show()
            }
            return
        }
        onGranted?.invoke()
        return
    }
    // Spreading passes the array as varargs, so an empty array counts as all granted and calls
    // onGranted.
    if (hasAllPermissions(*(permissions))) onGranted?.invoke()
    else {
        val dialog = TopPermissionDialog(this, type)
        dialog.show()
        PermissionRequester(this)
            .request(*permissions)
            .onResult { result ->
                dialog.dismiss()
                // On denial, NoPermissionDialog is shown with the same type, and onGranted is not
                // called.
                if (result.isGranted) {
                    onGranted?.invoke()
                } else {
                    NoPermissionDialog(this, type).show()
                }
            }
    }
}

val storagePermissions = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.READ_EXTERNAL_STORAGE
)

val cameraPermissions = arrayOf(
    Manifest.permission.CAMERA
)

val locationPermissions = arrayOf(
    Manifest.permission.ACCESS_COARSE_LOCATION,
    Manifest.permission.ACCESS_FINE_LOCATION,
    Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
)

fun Activity.initGroup(viewGroup: ViewGroup, viewGroups: Int? = 0) {
}

fun Activity.runDefault(default: (() -> Unit)? = null) {
    default?.invoke()
}

fun Activity.runFallback(default: (() -> Unit)? = null) {
    default?.invoke()
}

fun Activity.runAction(action: (() -> Unit)? = null) {
    action?.invoke()
}

fun <T : View> T.click(block: (T) -> Unit) {
    // The cast gives the block the receiver's own type, and the clicked view passed in is this
    // view.
    setOnClickListener { block(it as T) }
}

val MANAGE_FILES_REQUEST_CODE = 1111

fun checkFileAccess(onGranted: (() -> Unit)? = null) {
    // Below API 30 there is no all-files permission to hold, so onGranted runs. Otherwise it runs
    // only when access is held, and a toast is shown instead.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()) {
        onGranted?.invoke()
    } else ToastUtil.showToast("无法使用文件权限")
}

fun rotateBitmap(degree: Int, bitmap: Bitmap?): Bitmap? {
    val matrix = Matrix()
    matrix.postRotate(degree.toFloat())
    // The bitmap!! throws on a null bitmap. createBitmap can return the source itself, for example
    // for a 0 degree rotation of an immutable bitmap, which the identity check below guards
    // against.
    val rotated = Bitmap.createBitmap(bitmap!!, 0, 0, bitmap.width, bitmap.height, matrix, true)
    // The source is recycled only when a new bitmap was created.
    if (rotated !== bitmap && !bitmap.isRecycled) {
        bitmap.recycle()
    }
    return rotated
}

fun Context.getCompatColor(colorId: Int): Int {
    return ContextCompat.getColor(this, colorId)
}

fun View.getContextColor(colorId: Int): Int {
    return context.getCompatColor(colorId)
}

/**
 * Writes a JPEG at quality 100 and returns false when the file cannot be opened or any IOException
 * occurs.
 */
fun saveBitmap(bm: Bitmap, file: File?): Boolean {
    try {
        // use closes the stream even when compressing or flushing throws.
        FileOutputStream(file).use { stream ->
            bm.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.flush()
        }
        return true
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    } catch (e: IOException) {
    }
    return false
}

fun View.hideKeyboard() {
    // Hiding is keyed on this view's window token, so the view must be attached to a window.
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}
