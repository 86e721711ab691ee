package app.launcher

import dralalio.launcher.backup.widgets.WidgetRestorer

class BackupWidgetLambda(
    private val widget: WidgetRestorer,
    private val settings: ClassSourceRecord,
    private val caseIndex: Int
) {
    /**
     * caseIndex 0 uses restoreWidget; any other index, including negatives, falls through to
     * restoreWidgetCompat.
     */
    suspend operator fun invoke() = if (caseIndex == 0) WidgetRestorer.restoreWidget(widget, settings) else WidgetRestorer.restoreWidgetCompat(widget, settings)
}
