package app.launcher

import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.os.Build

/**
 * A widget provider as the widget picker lists it: its provider info, the context to load its
 * label, preview and icon in, the app item it belongs to and the icon settings to draw that
 * app's icon with.
 */
class LoadContext @JvmOverloads constructor(
    @JvmField val providerInfo: AppWidgetProviderInfo,
    @JvmField val context: Context,
    @JvmField val widget: AppItem? = null,
    @JvmField val settings: Any? = null
) {
    /** The widget's size in grid cells, as "columns × rows" (1 × 1 before API 31, whose provider info has no target cells). */
    @JvmField
    val rowsInfo: CharSequence = if (Build.VERSION.SDK_INT < 31) "1 × 1" else "${providerInfo.targetCellWidth.coerceAtLeast(1)} × ${providerInfo.targetCellHeight.coerceAtLeast(1)}"

    @JvmField
    val description: CharSequence? = if (Build.VERSION.SDK_INT >= 31) providerInfo.loadDescription(context) else null

    val label: String
        get() = providerInfo.loadLabel(context.packageManager) ?: providerInfo.provider.className
}
