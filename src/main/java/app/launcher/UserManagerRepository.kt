package app.launcher

import android.content.ComponentName
import android.content.Context

/**
 * Knows which app is set as the device's home app.
 */
interface UserManagerRepository {
    /**
     * The home activity the device starts for the HOME intent, or null when the user has not
     * chosen one.
     */
    suspend fun getConfiguredDefaultHome(context: Context): ComponentName?
}
