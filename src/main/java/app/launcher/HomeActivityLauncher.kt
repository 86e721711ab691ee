/*
 * Streams updates from the host's listener, produced on the main dispatcher, into the host's
 * handleUpdate, and can first wait until the activity's lifecycle is created.
 */
package app.launcher

import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn

suspend fun CoroutineScope.openHome(scope: LauncherHost, activity: HomeActivity) {
    val listener = scope.listener
    channelFlow<Any?> { listener.produceUpdates(this, activity) }
        .flowOn(Dispatchers.Main)
        .collect { scope.handleUpdate(it) }
}

suspend fun CoroutineScope.openHomeFromLifecycle(activity: HomeActivity, scope: LauncherHost) {
    // Suspends until the activity is at least created.
    activity.lifecycle.whenCreated { openHome(scope, activity) }
}
