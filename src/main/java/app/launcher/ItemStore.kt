package app.launcher

import androidx.room.util.performBlocking
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import dralalio.launcher.R
import dralalio.launcher.savesystem.Database

/**
 * Removes a home widget for the details popup's WIDGET_REMOVE row (LauncherBackgroundTask 4):
 * asks first, then deletes its stored row, frees its id at the app widget host and takes it off
 * the home widget's stack.
 */
class ItemStore(
    private val host: BreakerHost,
    private val database: Database,
    private val widgets: WidgetHostManager,
    private val scope: CoroutineScope
) {
    /**
     * Asks whether to remove the widget: its label, Remove or Cancel; true only on Remove. Called
     * with the caller's continuation, as LauncherBackgroundTask's state machine does: the answer,
     * or COROUTINE_SUSPENDED until it is given.
     */
    fun confirm(widget: ClassSourceRecord, continuation: Any?): Any? =
        suspend { ask(widget) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Boolean>)

    private suspend fun ask(widget: ClassSourceRecord): Boolean = host.show { dialog ->
        val context = dialog.context
        dialog.setTitle(widget.label)
        dialog.addPositiveButton(context.getText(R.string.app_options_remove), null)
        dialog.setNegativeButton(context.getText(R.string.button_cancel), null)
    }.result == ConfirmResult.POSITIVE

    /** Where the player card's sheet goes: this store's dialog host and the home screen's media section. */
    fun lookup(navigator: ScreenNavigator): ItemInfo = ItemInfo(host, navigator.rootScreen.tutorialManager)

    fun delete(widget: ClassSourceRecord) {
        val id = widget.getEntry().flagsA
        // The row is deleted on the IO dispatcher: Room refuses blocking writes on the main thread.
        scope.launch(Dispatchers.IO) {
            performBlocking(database, false, true) { connection ->
                val statement = connection.prepare("DELETE FROM Widget WHERE id = ?")
                try {
                    statement.bindLong(1, id.toLong())
                    statement.step()
                } finally {
                    statement.close()
                }
            }
        }
        synchronized(widgets.widgets) { widgets.widgets.removeAll { it.appWidgetId == widget.appWidgetId } }
        widgets.getCurrentHost()?.deleteAppWidgetId(widget.appWidgetId)
        // It leaves the home widget's stack too, and the home list is built again without it.
        org.koin.java.KoinJavaComponent.get<WidgetCreator>(WidgetCreator::class.java).widgetConfig.remove(widget)
        val navigator = org.koin.java.KoinJavaComponent.get<ScreenNavigator>(ScreenNavigator::class.java)
        navigator.rootScreen?.let { home -> navigator.mainHandler.post { home.loadApps() } }
    }
}
