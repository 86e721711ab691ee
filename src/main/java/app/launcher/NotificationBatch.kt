package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A batch of held notifications as the batched-notifications screen shows it: the loader of the
 * batch manager's held notifications (the section the summary's "show" also opens).
 */
typealias NotificationBatch = AppListLoader

/**
 * Loads the batch's notifications in the frame of the coroutine that asks (LauncherSuspendLambda
 * kind 11): COROUTINE_SUSPENDED while they load, the frame being resumed once they are in.
 */
fun NotificationBatch.loadItems(frame: Continuation<Unit>): Any? {
    val load: suspend NotificationBatch.() -> Unit = { loadItems() }
    return load.startCoroutineUninterceptedOrReturn(this, frame)
}
