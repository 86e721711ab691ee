package app.launcher

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The start's background work, chosen by [kind]: 12 is the maintenance for the AppInitializer
 * [target]; 24 lists the launchable apps of every profile through the LauncherAppsWrapper
 * [target], off the start's thread.
 */
class TaskSuspendLambda(
    private val target: Any,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // MaintenanceSchedule.doWork is the maintenance; it does not build yet (build-pending),
            // so this does nothing until it does.
            12 -> Unit
            24 -> (target as LauncherAppsWrapper).getActivityList()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
