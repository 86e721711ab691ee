@file:JvmName("WidgetRestoreSupport")

package shared

import android.appwidget.AppWidgetProviderInfo
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.launcher.ClassSourceRecord
import app.launcher.FeatureFlags

/**
 * Whether the widget must be configured by the user before it can be shown: it names a
 * configuration activity and does not mark that configuration optional.
 */
fun requiresConfiguration(info: AppWidgetProviderInfo): Boolean {
    if (info.configure == null) return false
    if (!FeatureFlags.isAtLeastP) return true
    return info.widgetFeatures and AppWidgetProviderInfo.WIDGET_FEATURE_CONFIGURATION_OPTIONAL == 0 ||
        info.widgetFeatures and AppWidgetProviderInfo.WIDGET_FEATURE_RECONFIGURABLE == 0
}

/**
 * Starts the activity as a new task; false when no activity handles the intent.
 */
fun startActivitySafely(intent: Intent, context: Context, options: Bundle?): Boolean = try {
    context.startActivity(Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), options)
    true
} catch (e: ActivityNotFoundException) {
    false
} catch (e: SecurityException) {
    false
}

fun UiBridge.showMessage(message: () -> CharSequence?) {
    val text = message()
    if (!text.isNullOrEmpty()) showMessage(text)
}

/**
 * Stores the widget with new restore flags and returns it.
 */
suspend fun AppWidgetSystem.updateWidget(widget: ClassSourceRecord, flags: Int): ClassSourceRecord =
    store.runTransaction(32) { widget.withFlags(flags) }
