package app.launcher

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Suspend block launched in a launcher part's scope; [kind] selects the body that runs. Kind 16,
 * the drawer controller's: follows the Sesame integration's updates and rebuilds the button when
 * it holds the search action, whose icon is Sesame's while Sesame is connected.
 */
class LauncherSuspendLambda3(val capturedArg: Any?, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            else -> {
                val controller = capturedArg as AppDrawerController
                (controller.integrationState as SesameIntegration).updates.collect {
                    val item = fQK3hBe9xLpwgBGDIkDOYK.Ql2ZLiiDSlvMDZvWoZobET((controller.eventBus as ItemRegistry).remoteConfig.items)
                    if (item is AssistActionItem && item.actionType == 1) controller.launchInitialLoad()
                }
            }
        }
    }
}
