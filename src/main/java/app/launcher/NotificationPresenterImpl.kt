package app.launcher

/**
 * Lays a batch of notifications out in BatchedNotificationsActivity: the loaded batch becomes the
 * entry the shared screen host shows (as the summary's "show" does from home), so the screen in
 * front, the batched-notifications screen, builds its section.
 */
class NotificationPresenterImpl(private val host: BreakerHost) {

    /** Shows the loaded [batch]; [mode] is the screen's, which this build shows one way only. */
    fun notify(batch: Any, mode: Int) {
        // Its screen's back closes the entry of its type (CoreUtils.refreshIfChanged), and the screen with it.
        (batch as CoroutineImpl).type = ActivityType.NONE
        (host as AppCompatHost).setBinding(batch as CoroutineImpl, null)
    }
}
