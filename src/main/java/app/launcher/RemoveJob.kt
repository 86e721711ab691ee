package app.launcher

import kotlinx.coroutines.CoroutineScope

/**
 * Reloads a batched-notifications section from its controller: after the minute ticks, a
 * notification was batched or one left the batch.
 */
class RemoveJob(private val section: NotificationBatchSection) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (section.entry as AppListLoader).loadItems()
    }
}
