package app.launcher

import android.util.Log

/**
 * The app's log: each level writes the message under the app's tag.
 */
object AppLogger {
    private const val TAG = "Launcher"

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun info(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun warn(message: String) {
        Log.w(TAG, message)
    }
}
