package app.launcher

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Asks the user for a runtime permission in the shown activity and waits for the answer, which the
 * activity hands to [permissionListeners].
 */
interface PermissionRequester {
    val permissionListeners: CallbackList

    fun hasPermission(permission: String): Boolean

    /** Asks for [permission] in the shown activity. */
    fun request(permission: String)

    /** Whether [permission] is granted: at once when it is already, else once the user answered. */
    suspend fun requestPermission(permission: String): Boolean {
        if (hasPermission(permission)) {
            return true
        }
        return suspendCancellableCoroutine { continuation ->
            val listener = object : PermissionListener {
                override fun onResult(activity: BaseActivity, answered: String, granted: Boolean) {
                    if (answered != permission) {
                        return
                    }
                    permissionListeners.removeListener(this)
                    if (continuation.isActive) {
                        continuation.resume(granted)
                    }
                }
            }
            permissionListeners.addListener(listener)
            continuation.invokeOnCancellation { permissionListeners.removeListener(listener) }
            request(permission)
        }
    }
}
