/*
 * Wraps a widget restore as a suspending function of a coroutine scope, picking one of two
 * restorer routines by case index.
 */
package app.launcher

import dralalio.launcher.backup.widgets.WidgetRestorer
import kotlinx.coroutines.CoroutineScope

class BackupWidgetLambda(
    private val widget: WidgetRestorer,
    private val settings: ClassSourceRecord,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Result<ClassSourceRecord> {
    /**
     * Index 0 calls restoreWidget; every other index calls restoreWidgetCompat.
     */
    override suspend fun invoke(scope: CoroutineScope) = if (caseIndex == 0) WidgetRestorer.restoreWidget(widget, settings) else WidgetRestorer.restoreWidgetCompat(widget, settings)
}
