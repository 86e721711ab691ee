package app.launcher

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Asks the user for a runtime permission in the activity [activityHost] shows and waits for the
 * answer.
 */
interface PermissionRequester {
    val activityHost: SharedViewModelImpl

    fun hasPermission(permission: String): Boolean

    /**
     * Whether [permission] is granted: at once when it is already, else once the user answered;
     * false when no activity could ask.
     */
    suspend fun requestPermission(permission: String): Boolean {
        if (hasPermission(permission)) {
            return true
        }
        return suspendCancellableCoroutine { continuation ->
            var launcher: ActivityResultLauncher<String>? = null
            // The answer reaches the permission listeners too (BaseActivity tells them): one an activity re-created under
            // the system's question got back, which its own registry keeps for no one, is this request's answer.
            val listeners = (this as? PermissionHolder2)?.permissionListeners
            val listener = object : PermissionListener {
                override fun onResult(activity: BaseActivity, answered: String, granted: Boolean) {
                    if (answered != permission) return
                    listeners?.removeListener(this)
                    launcher?.unregister()
                    if (continuation.isActive) continuation.resume(granted)
                }
            }
            continuation.invokeOnCancellation { launcher?.unregister() }
            activityHost.post { ref ->
                val activity = ref.get() as? ComponentActivity
                if (activity == null) {
                    if (continuation.isActive) {
                        continuation.resume(false)
                    }
                } else if (continuation.isActive) {
                    listeners?.addListener(listener)
                    // A key of this request only: an answer the activity got back after it was re-created, which
                    // no one waits for there, would otherwise be handed to the next request as its own.
                    launcher = activity.activityResultRegistry.register(
                        "PermissionRequester:$permission:${System.identityHashCode(continuation)}",
                        ActivityResultContracts.RequestPermission()
                    ) { granted ->
                        launcher?.unregister()
                        if (continuation.isActive) {
                            continuation.resume(granted)
                        }
                    }
                    launcher?.launch(permission)
                }
            }
        }
    }
}
