package app.launcher

import android.transition.TransitionManager
import androidx.recyclerview.widget.SortedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the section's items off the main thread and pushes them to the attached request's adapter.
 */
class AppListLoader(
    @JvmField val host: BatchNotificationManager,
    private val cancelHandle: SwitchProvider?,
    private val callbacks: LoaderCallbacks
) : SectionController() {

    @JvmField var pendingRequest: NotificationBatchSection? = null
    @JvmField var loadState: PendingGroup? = null

    @JvmField var previousItems: List<NotificationEntry> = emptyList()
    @JvmField var items: List<Any?> = previousItems

    /** The loads started so far: a load's result is shown only while no later load has started. */
    private var loads = 0

    override fun createRequest(
        scope: CoroutineScope2
    ): Any? = NotificationBatchSection(
        scope,
        this,
        callbacks.callback1,
        callbacks.callback2,
        callbacks.callback3,
        callbacks.callback4,
        callbacks.callback5,
        callbacks.callback6,
        host
    )

    suspend fun loadItems() {
        val load = ++loads
        val prev = previousItems
        // The previous list is read before switching to IO, so the loader works from a fixed
        // snapshot.
        val result: Pair<*, *>? = withContext(Dispatchers.IO) {
            loadItemsBlock(prev)
        }
        // An older load ending after a newer one would show the batch as it was before the newer one read it.
        if (load != loads) return
        // A null result keeps both lists unchanged.
        if (result != null) {
            items = result.first as List<Any?>
            previousItems = result.second as List<NotificationEntry>
            // Nothing is pushed while no request is set.
            pendingRequest?.apply {
                TransitionManager.beginDelayedTransition(recyclerView, null)
                (adapter.items as SortedList<Any?>).replaceAll(buildItems())
            }
        }
    }

    /**
     * The host's batched notifications as they are held now (read again: one of an app the arrived summary
     * names, held after it, refreshes no summary) as entries, but those that left the batch (swiped away,
     * opened: let go unchanged); the entry of a notification already in
     * [prev] is kept, but for one its app updated while held (posted anew: its post time moved on, as the first commit's
     * NotificationItem.isSameNotification tells a repost, whether or not its "when" did), shown as it is now.
     */
    private fun loadItemsBlock(prev: List<NotificationEntry>): Pair<List<NotificationItem>, List<NotificationEntry>> {
        val letGo = host.pendingNotifications.toTypedArray()
        val items = host.partitionActiveNotifications().active.filter { item -> letGo.none { it == item && it.notification.`when` == item.notification.`when` } }
        val known = prev.associateBy { it.item }
        return items to items.map { item -> known[item]?.takeIf { it.item.statusBarNotification.postTime == item.statusBarNotification.postTime } ?: NotificationEntry(item) }
    }

    /**
     * Registers this loader as the host's group state while attached; detach clears it.
     */
    override fun onAttach() {
        host.groupState = this
    }

    /** The entry finished (back on its screen): its section closes. */
    override fun finish() {
        pendingRequest?.finish()
    }

    override fun onDetach() {
        cancelHandle?.invoke()
        host.groupState = null
    }
}
