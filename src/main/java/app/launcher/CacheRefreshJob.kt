/*
 * Runs as a suspending callable whose variant picks one of four refresh actions on the shared
 * store. Each branch first reads the active/pending partition off the main path on the IO
 * dispatcher. Variant 0 queues pending items and then advances the batch or posts a summary, 1
 * clears the batch and snoozes each active item, 2 only snoozes, and any other value rebuilds the
 * batch.
 */
package app.launcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CacheRefreshJob(
    val variant: Int,
    val store: BatchNotificationManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        when (variant) {
            0 -> {
                // The active notifications are partitioned on the IO dispatcher.
                val partition = withContext(Dispatchers.IO) {
                    store.partitionActiveNotifications()
                } as NotificationPartition
                val displayList = partition.active
                val updateQueueList = partition.pending

                // Pending items are queued before the display check, so they are kept even when
                // nothing is shown or no summary is posted.
                store.pendingNotifications.addAll(updateQueueList)

                if (displayList.isNotEmpty() && !store.summaryPosted) {
                    val currentMillis = System.currentTimeMillis()
                    val nextBatchTime = store.nextBatchTime(currentMillis)

                    // Check if we should update batch or show summary
                    if (currentMillis > nextBatchTime) {
                        store.updateBatch(displayList, true)
                    } else {
                        // Show summary banner
                        store.postSummaryNotification(null, true, false)
                    }
                }
            }
            1 -> {
                val partition = withContext(Dispatchers.IO) {
                    store.partitionActiveNotifications()
                } as NotificationPartition
                val pendingList = partition.active

                // The batch is cleared before any keys are snoozed.
                store.clearBatch()
                pendingList.forEach { item: NotificationItem ->
                    store.snoozeKey(item.statusBarNotification.key)
                }
            }
            2 -> {
                val result = withContext(Dispatchers.IO) {
                    store.partitionActiveNotifications().active
                } as Iterable<NotificationItem>
                result.forEach { item: NotificationItem ->
                    store.snoozeKey(item.statusBarNotification.key)
                }
            }
            else -> {
                val result = withContext(Dispatchers.IO) {
                    store.partitionActiveNotifications().active
                } as List<NotificationItem>
                store.updateBatch(result, false)
                // The open list reloads from the refreshed batch, as the summary now shows it.
                store.groupState?.pendingRequest?.perform()
            }
        }
    }
}
