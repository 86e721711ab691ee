/*
 * Backs the shortcut preview destination as a ScopedTask. Data-change events and flushes both
 * launch the same background task. resolveValue loads a shortcut query on the IO dispatcher and
 * pairs its data with its state. One add-shortcut action is built once and returned for every
 * animation request.
 */
package app.launcher

import dralalio.launcher.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShortcutPreviewItem(
    val scope: FeedSortable,
    session: SessionState,
    store: FeedList,
    val actionConstants: ActionConstants,
    val prefs: LauncherPrefs,
    val launcherServices: LauncherServices,
    val shortcutsRepo: ContextHolder2,
) : ScopedTask(
    store,
    destination = Destination.SHORTCUT_PREVIEW,
    applyFilterRules = session,
) {

    companion object

    val addShortcutItem = ShortcutItemAction(
        label = host.getText(R.string.pref_add_shortcut),
        order = 1,
        isDragControlVisible = false,
        dashboardDragHandler = null,
    )

    var job: AppTarget? = null

    var items: List<Any?> = emptyList()

    /**
     * The three change sets are ignored, and any change triggers a full update followed by the
     * task launch.
     */
    override fun onDataChanged(
        insertedRange: Set<Any?>?,
        changedPositions: Set<Any?>?,
        removedRange: Set<Any?>?,
    ) {
        launchUpdate()
        scopeJob.launch(block = TaskSuspendLambda(this, null, 18))
    }

    /**
     * The cast throws ClassCastException if the IO work yields some other type.
     */
    override suspend fun resolveValue(): Any? {
        val result = withContext(Dispatchers.IO, TaskIoLambda(this, null, 0)) as ShortcutQueryResult
        return PreviewData(result.data, result.state())
    }

    override fun flushPending() {
        super.flushPending()
        scopeJob.launch(block = TaskSuspendLambda(this, null, 18))
    }

    /**
     * The superclass result is discarded, so dismissal is always allowed.
     */
    override fun canDismiss(): Boolean {
        super.canDismiss()
        return true
    }

    override fun createAnimation(): ShortcutItemAction = addShortcutItem
}
