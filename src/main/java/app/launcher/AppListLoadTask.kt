package app.launcher

import kotlinx.coroutines.CoroutineScope

/**
 * The show button of the batched-notifications tip: loads the manager's batched notifications
 * into [loader], then makes it the entry the screen host shows next (the section it builds).
 */
class AppListLoadTask(
    private val loader: AppListLoader,
    private val manager: BatchNotificationManager
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loader.loadItems()
        // The tip stands on the home screen, whose back closes the entry of its type (CoreUtils.refreshIfChanged).
        loader.type = ActivityType.HOME
        (manager.notificationFactory as AppCompatHost).setBinding(loader, null)
    }
}
