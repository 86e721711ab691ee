package app.launcher

import android.content.Intent
import common.PendingRestartKey
import kotlinx.coroutines.CoroutineScope

/**
 * The host the activities share.
 */
interface ActivityHost {
    /** Recreates the open activities so they show changed settings. */
    fun refresh(scope: CoroutineScope)

    /** Leaves a restart [key] for later, when a change needs more than the shown screen rebuilt. */
    fun pendingRestart(key: PendingRestartKey)

    /** Starts the intent for a result from the shown activity and waits for that result. */
    suspend fun startForResult(intent: Intent, requestCode: Int): ResultData?
}
