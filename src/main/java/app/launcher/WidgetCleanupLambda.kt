package app.launcher

import dralalio.launcher.backup.widgets.WidgetRestorer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Ends a widget restore that was started but neither succeeded nor failed (it was cancelled or
 * threw in between): the widget's restore-running flag is cleared so it is not left loading.
 */
class WidgetCleanupLambda(
    private val started: Ref.BooleanRef,
    private val restorer: WidgetRestorer,
    private val widget: ClassSourceRecord,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (started.element) {
            restorer.restoreWithFlags(widget, null)
            started.element = false
        }
    }
}
