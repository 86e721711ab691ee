package shared

import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.os.Process
import android.os.UserHandle
import app.launcher.WidgetHostManager

/**
 * The platform's widget services as the launcher uses them: the AppWidgetManager, the launcher's
 * own AppWidgetHost, the installed widget providers and the store the launcher's widgets are kept in. Either service may be missing on a device
 * without widget support, and is then null.
 */
class AppWidgetSystem(
    private val context: Context,
    private val hostManager: WidgetHostManager,
    val store: PackageResolver
) : ProviderLookup {

    val appWidgetManager: AppWidgetManager?
        get() = try {
            AppWidgetManager.getInstance(context)
        } catch (e: RuntimeException) {
            null
        }

    fun getAppWidgetHost(): AppWidgetHost? = hostManager.getCurrentHost()

    /**
     * The installed provider with this component, in any profile; null when none is installed.
     */
    override fun findProviderInfo(provider: ComponentName): AppWidgetProviderInfo? {
        val manager = appWidgetManager ?: return null
        return manager.getInstalledProvidersForPackage(provider.packageName, null)
            ?.firstOrNull { it.provider == provider }
            ?: manager.installedProviders.firstOrNull { it.provider == provider }
    }

    /**
     * The installed provider with this component in the widget's profile ([user]): a widget of
     * another profile (a work app's) is not bound to the same app's provider of this one.
     */
    fun findProviderInfo(provider: ComponentName, user: UserHandle?): AppWidgetProviderInfo? =
        if (user == null || user == Process.myUserHandle()) findProviderInfo(provider)
        else appWidgetManager?.getInstalledProvidersForPackage(provider.packageName, user)?.firstOrNull { it.provider == provider }

    /**
     * Releases a bound widget id, as when the id turned out to be bound to another provider.
     */
    fun deleteWidgetId(appWidgetId: Int) {
        getAppWidgetHost()?.deleteAppWidgetId(appWidgetId)
    }
}
