package app.launcher

import android.appwidget.AppWidgetManager
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The screen a widget request ([WidgetController.requestAddWidget]) is handed to: the activity in
 * front of the home screen's navigator, which opens the system's widget picker for a new widget id
 * (as the details popup's "add widget", ItemActionTask 4, does). The picked widget (once configured,
 * where its provider asks for it: WidgetHostManager.onPickResult) joins the request's stack and the
 * home rows are built again (the result comes after a home screen in front started again,
 * HomeActivity.onStart); a cancelled pick or configuration frees the id.
 */
class WidgetPickHost(
    private val screenNavigator: ScreenNavigator,
    private val widgets: WidgetHostManager,
) : ActivityStatesHolder, ActivityStatesHolder.Host {

    override val value: ActivityStatesHolder.Host
        get() = this

    override val navigator: Any?
        get() = screenNavigator

    override fun sendRequest(request: BreakerStatusRequest): Boolean {
        val host = widgets.getCurrentHost() ?: return false
        val activities = screenNavigator.owner as SharedViewModelImpl
        val newId = host.allocateAppWidgetId()
        activities.resultCallbacks.add(ResultRequest(ItemActionTask.REQUEST_PICK_WIDGET, activities) { result ->
            widgets.onPickResult(result.resultCode, newId, activities) { picked ->
                if (picked != null) CoroutineScope(Dispatchers.Main).launch {
                    // The stack's question and its four-widget bound, as a pinned widget's (WidgetController.createWidgetInternal).
                    val decision = request.controller.resolveWidgetSelection(request.widgetStack.widgets, request.controller.widgetNavigator.settings().allowStacking)
                    if (decision == BasicStackDecision.CANCEL) return@launch widgets.release(picked)
                    if (decision == BasicStackDecision.CLEAR) request.widgetStack.clear() else if (decision is ReplaceWidget) request.widgetStack.remove(decision.widget)
                    request.widgetStack.push(picked)
                    screenNavigator.rootScreen?.loadApps()
                } else {
                    host.deleteAppWidgetId(newId)
                }
            }
        })
        activities.post { ref ->
            ref.get()?.startActivityForResult(
                Intent(AppWidgetManager.ACTION_APPWIDGET_PICK).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, newId),
                ItemActionTask.REQUEST_PICK_WIDGET
            )
        }
        return true
    }
}
