package shared

import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName

/**
 * Finds the installed widget provider for a component.
 */
interface ProviderLookup {
    fun findProviderInfo(provider: ComponentName): AppWidgetProviderInfo?
}
