package app.launcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch

/**
 * The app's event log. Logged events queue up and one collector hands them on in order, so
 * logging never blocks its caller; each goes to the analytics tracker while the user allows it.
 * Made at the start (AppInitializer), it has the tracker apply the user's stored choice to crash
 * reports and analytics collection (crash reports stay off until then).
 */
class AnalyticsEvent(val analytics: Analytics, scope: CoroutineScope) {
    private val pending = Channel<Any?>(Channel.UNLIMITED)

    init {
        instance = this
        scope.launch { (analytics as FirebaseAnalyticsTracker).initialize() }
        scope.launch { pending.consumeAsFlow().collect(AnalyticsEventCollector(this@AnalyticsEvent)) }
    }

    fun log(event: LoggedEvent) {
        pending.trySend(event)
    }

    companion object {
        lateinit var instance: AnalyticsEvent

        /** Logs that the named dialog was shown. */
        @JvmStatic
        fun trackDialog(name: String) {
            AnalyticsLogger.logEvent(name, null)
        }
    }
}
