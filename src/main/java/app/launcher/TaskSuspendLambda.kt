package app.launcher

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.koin.java.KoinJavaComponent

/**
 * The start's background work, chosen by [kind]: 12 is the maintenance for the AppInitializer
 * [target]; 24 syncs the stored apps and the launcher model with the launchable apps of every
 * profile, listed through the LauncherAppsWrapper [target], off the start's thread (AppRepository.sync).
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
            // The apps sync: the installed apps (LauncherApps) are written into the stored apps and
            // the launcher model, whose listeners (the home screen) then show them.
            24 -> AppRepository(
                KoinJavaComponent.get(Context::class.java),
                target as LauncherAppsWrapper,
                KoinJavaComponent.get(MarkerInterface2::class.java) as LauncherModel
            ).sync()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
