package app.launcher

import android.content.Intent
import kotlinx.coroutines.CoroutineScope

/**
 * The host the activities share.
 */
interface ActivityHost {
    /** Recreates the open activities so they show changed settings. */
    fun refresh(scope: CoroutineScope)

    /** Starts the intent for a result from the shown activity and waits for that result. */
    suspend fun startForResult(intent: Intent, requestCode: Int): ResultData?
}
