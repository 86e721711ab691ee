package app.launcher

import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnalyticsEventTest {
    @Test
    fun loggedEventsReachFirebaseOnlyWhileTheUserAllowsAnalytics() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val prefs = context.getSharedPreferences("analytics-event-test", 0)
        prefs.edit().putBoolean("dralalio.launcher.key.ANALYTICS", true).commit()
        val tracker = FirebaseAnalyticsTracker(context, prefs, UserSettings { false })
        tracker.initialize()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        AnalyticsEvent(tracker, scope)
        val firebase = FirebaseAnalytics.getInstance(context)

        AnalyticsLogger.logEvent("allowed_event")
        assertTrue(firebase.loggedEvents.contains("allowed_event"))

        prefs.edit().putBoolean("dralalio.launcher.key.ANALYTICS", false).commit()
        AnalyticsLogger.logEvent("refused_event")
        assertFalse(firebase.loggedEvents.contains("refused_event"))
        scope.cancel()
    }
}
