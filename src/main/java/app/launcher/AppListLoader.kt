package app.launcher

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

    var pendingRequest: NotificationBatchSection? = null
    var loadState: PendingGroup? = null

    private var previousItems: List<Any?> = emptyList()
    @JvmField var items: List<Any?> = previousItems

    override fun createRequest(
        scope: SectionParent,
        params: SectionParams?
    ): Any? = NotificationBatchSection(
        scope,
        this,
        callbacks.callback1,
        callbacks.callback2,
        callbacks.callback3,
        callbacks.callback4,
        callbacks.callback5,
        callbacks.callback6,
        callbacks.callback7
    )

    suspend fun loadItems() {
        val prev = previousItems
        // The previous list is read before switching to IO, so the loader works from a fixed
        // snapshot.
        val result: Pair<*, *>? = withContext(Dispatchers.IO) {
            loadItemsBlock(prev)
        }
        // A null result keeps both lists unchanged.
        if (result != null) {
            items = result.first as List<Any?>
            previousItems = result.second as List<Any?>
            // Nothing is pushed while no request is set.
            pendingRequest?.apply {
                CancelUtils.cancel(primaryRecyclerView, null)
                adapter.cancelHandle.setItems(buildItems())
            }
        }
    }

    /**
     * Registers this loader as the host's group state while attached; detach clears it.
     */
    override fun onAttach() {
        attachListeners = false
        host.groupState = this
    }

    override fun onDetach() {
        cancelHandle?.provide()
        host.groupState = null
    }
}
