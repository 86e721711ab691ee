package app.launcher

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the app's event log ([AnalyticsEvent]): each queued event goes to the Firebase tracker
 * while the user allows analytics. (Case 3 of the flow collectors the shrinker merged into
 * PlayerActionLambda; AnalyticsEvent is its only caller.)
 */
class AnalyticsEventCollector(
    val captured: Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val dueEvent = value as LoggedEvent
        val analytics = captured as AnalyticsEvent
        val name = dueEvent.name
        val params = dueEvent.extras
        val it = analytics.analytics as FirebaseAnalyticsTracker
        if (it.isAnalyticsAllowed()) {
            it.firebaseAnalytics.logEvent(name, params)
        }
    }
}
