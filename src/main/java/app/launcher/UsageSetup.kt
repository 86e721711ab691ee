package app.launcher

import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import org.koin.core.context.GlobalContext

/**
 * The system's request to make this app the default home app; null where the home role can't be
 * requested (the home settings are opened instead).
 */
object UsageSetup {
    @JvmStatic
    fun createIntent(): Intent? {
        val context = GlobalContext.get().get<Context>()
        val roleManager = context.getSystemService(RoleManager::class.java) ?: return null
        if (!roleManager.isRoleAvailable(RoleManager.ROLE_HOME)) {
            return null
        }
        return roleManager.createRequestRoleIntent(RoleManager.ROLE_HOME)
    }
}
