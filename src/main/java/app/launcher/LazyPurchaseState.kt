package app.launcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class LazyPurchaseState(
    val scope: CoroutineScope,
    val state: PurchaseInfo?,
    val channel: PurchaseChannel
) {

    /**
     * The [Job] started by [setLoaded], if any.
     */
    var job: Job? = null

    /**
     * Holds the posted [PurchaseStatus], or `null` until one has been posted.
     */
    val store = MutableStateFlow<PurchaseStatus?>(null)

    /**
     * Whether a [PurchaseStatus] has been posted.
     */
    @get:JvmName("hasResult")
    val hasResult: Boolean
        get() = store.value != null

    /**
     * Posts a [PurchaseStatus] built from [state], unless one was already posted.
     * When [exists] is `false`, a background task is started if none is running.
     */
    fun setLoaded(exists: Boolean) {
        // A posted status is final, so a repeated call neither replaces it nor starts another
        // task.
        if (hasResult) {
            return
        }

        if (!exists) {
            val job = this.job
            // Start the task only if none was started yet or the previous one has completed
            if (job == null || job.isCompleted) {
                // The task is launched before the status is posted, so code that observes the
                // status already sees this job set.
                this.job = scope.launch { channel.value = store.filterNotNull().first() }
            }
        }

        store.value = PurchaseStatus(exists, state)
    }

    /**
     * Waits for the running [job], if any, to finish and then clears it.
     */
    suspend fun awaitJob() {
        // Clearing after join lets the next setLoaded start a new task even though the previous
        // one completed.
        job?.join()
        job = null
    }
}
