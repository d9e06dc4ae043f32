/*
 * request stores the permissions and returns this so that onResult can be chained. onResult
 * registers a one-shot launcher, launches it, and calls the callback once the system answers.
 */
package unnamed

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger

/**
 * Asks the system for permissions through the activity's result registry and reports whether
 * every one of them was granted.
 */
class PermissionRequester(private val activity: FragmentActivity) {

    class Result(val isGranted: Boolean)

    private var permissions: Array<out String> = emptyArray()

    fun request(vararg permissions: String): PermissionRequester {
        this.permissions = permissions
        return this
    }

    fun onResult(callback: (Result) -> Unit) {
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // Registering on the registry directly, with no lifecycle owner, allows this to be called
        // at any time, and that is why the callback unregisters the launcher itself. Each call
        // takes a unique key from nextKey, so several requests do not collide.
        launcher = activity.activityResultRegistry.register(
            "PermissionRequester#" + nextKey.getAndIncrement(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { grants ->
            launcher?.unregister()
            // An empty grants map, as happens when the request is cancelled, counts as denied.
            callback(Result(grants.isNotEmpty() && grants.values.all { it }))
        }
        launcher.launch(arrayOf(*permissions))
    }

    private companion object {
        val nextKey = AtomicInteger()
    }
}
