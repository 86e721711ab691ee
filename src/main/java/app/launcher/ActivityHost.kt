package app.launcher

import kotlinx.coroutines.CoroutineScope

/**
 * The host the activities share.
 */
interface ActivityHost {
    /** Recreates the open activities so they show changed settings. */
    fun refresh(scope: CoroutineScope)
}
