package app.launcher

import android.util.Log

/**
 * The launcher's log for states worth a warning.
 */
object Log2 {
    private const val TAG = "Launcher"

    @JvmStatic
    fun warning(message: String) {
        Log.w(TAG, message)
    }
}
