package app.launcher

import android.app.ActivityManager
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Whether the device is low-end hardware (the platform reports it as a low-RAM device), checked
 * off the main thread.
 */
class IsLowEndHardwareUseCase(private val context: Context) {
    suspend operator fun invoke(): Boolean = withContext(Dispatchers.IO) {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        activityManager?.isLowRamDevice ?: false
    }
}
