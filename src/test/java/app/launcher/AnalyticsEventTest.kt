/*
 * Checks that launcher analytics events reach Firebase only when the user allows them, through the
 * static AnalyticsLogger, the set-as-default flow in HomeActivity and the search screen. The first
 * test builds its own tracker and analytics pipeline. The other three start a real HomeActivity
 * under Robolectric with the ReturningUserApplication and take the shared preferences and remote
 * config from Koin. Because the UI work runs asynchronously, those three poll the main looper in
 * bounded loops until the event shows up. The third test replays the second, then looks only at
 * events logged after its own starting count.
 */
package app.launcher

import android.app.role.RoleManager
import android.content.SharedPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.ui.HomeActivityTest
import dralalio.launcher.ui.SetAsDefaultPromptTest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AnalyticsEventTest {
    @Test
    fun loggedEventsReachFirebaseOnlyWhileTheUserAllowsAnalytics() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val prefs = context.getSharedPreferences("analytics-event-test", 0)
        // The analytics preference is set before the tracker is built and initialized, so the
        // first event is allowed.
        prefs.edit().putBoolean("dralalio.launcher.key.ANALYTICS", true).commit()
        val tracker = FirebaseAnalyticsTracker(context, prefs, UserSettings { false })
        tracker.initialize()
        // With the Unconfined dispatcher, whatever the pipeline launches runs at once on the
        // calling thread, so the assertion right after logEvent already sees the event.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // The instance is built only for its effect and not kept: the AnalyticsLogger.logEvent
        // calls below reach the tracker through it.
        AnalyticsEvent(tracker, scope)
        val firebase = FirebaseAnalytics.getInstance(context)

        AnalyticsLogger.logEvent("allowed_event")
        assertTrue(firebase.loggedEvents.contains("allowed_event"))

        // The preference is turned off without a new tracker, so the second assertion proves it is
        // read again for each event rather than once at initialize.
        prefs.edit().putBoolean("dralalio.launcher.key.ANALYTICS", false).commit()
        AnalyticsLogger.logEvent("refused_event")
        assertFalse(firebase.loggedEvents.contains("refused_event"))
        // Cancelling stops the pipeline's coroutines so they do not outlive the test.
        scope.cancel()
    }

    /**
     * The key event of the set-as-default flow goes through the revenue logger (ScreenHost's analytics): set as
     * the default home app from its prompt, the launcher logs "launcher_set_as_default" with the revenue the
     * remote config's key_event_revenue_values gives for the user's country.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi", application = HomeActivityTest.ReturningUserApplication::class)
    fun settingTheLauncherAsDefaultLogsItsKeyEventWithItsRevenue() {
        val app = RuntimeEnvironment.getApplication()
        KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java).edit()
            .putBoolean("dralalio.launcher.key.ANALYTICS", true)
            .putString("dralalio.launcher.key.USER_COUNTRY", "DE|sim|${System.currentTimeMillis()}").commit()
        // Remote config maps DE and launcher_set_as_default to {"a":1.5,"c":"EUR"}. With the
        // user's country stored as DE above, the event is expected to carry value 1.5 and currency
        // EUR.
        ApplyConfigAction(KoinJavaComponent.get<RemoteConfigStore>(RemoteConfigStore::class.java)).invoke(ConfigSnapshot(JSONObject()
            .put("key_event_revenue_values", """{"values":{"DE":{"launcher_set_as_default":{"a":1.5,"c":"EUR"}}}}"""), 0L))
        val roles = app.getSystemService(RoleManager::class.java)
        // The home role must be available, or the set-as-default prompt would have no request to
        // make.
        shadowOf(roles).addAvailableRole(RoleManager.ROLE_HOME)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()

        assertTrue(SetAsDefaultPromptTest.awaitDialogWith("Set as default").performClick())
        var requested = false
        // Waits up to 50 rounds of about 100 ms for the role request, which may be started from
        // the activity or from the application.
        for (tries in 0 until 50) {
            ShadowLooper.idleMainLooper()
            requested = shadowOf(home.get()).nextStartedActivity != null || shadowOf(app).nextStartedActivity != null
            if (requested) break
            Thread.sleep(100)
        }
        assertTrue(requested)
        // The user picks the launcher in the system's dialog and comes back to it.
        shadowOf(roles).addHeldRole(RoleManager.ROLE_HOME)
        home.pause().resume()
        val firebase = FirebaseAnalytics.getInstance(app)
        // The loop ends as soon as the event is logged. If it never is, getLoggedParams below
        // gives null and the assertNotNull fails.
        for (tries in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (firebase.loggedEvents.contains("launcher_set_as_default")) break
            Thread.sleep(100)
        }
        val revenue = firebase.getLoggedParams("launcher_set_as_default")
        assertNotNull(revenue)
        assertEquals(1.5, revenue!!.getDouble("value"), 0.0)
        assertEquals("EUR", revenue.getString("currency"))
    }

    /**
     * Set as the default from its prompt, the home resumed (and asking the system) before the prompt's answer is read:
     * the prompted set's events are logged, not the one of a set without a prior prompt (ScreenHost).
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi", application = HomeActivityTest.ReturningUserApplication::class)
    fun settingTheLauncherAsDefaultFromItsPromptIsNotLoggedAsASetWithoutAPrompt() {
        val firebase = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
        // Firebase keeps events from earlier in the run, so only those logged after this count are
        // looked at.
        val before = firebase.loggedEvents.size
        settingTheLauncherAsDefaultLogsItsKeyEventWithItsRevenue()
        for (tries in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (firebase.loggedEvents.drop(before).contains("onboarding_set_as_default_success")) break
            Thread.sleep(100)
        }
        val events = firebase.loggedEvents.drop(before)
        assertTrue(events.toString(), events.contains("onboarding_set_as_default_success"))
        // The prompted set must not also be logged as a set made without a prompt.
        assertFalse(events.toString(), events.contains("launcher_set_as_default_first"))
    }

    /**
     * Job 3's "search" event: a search the user typed and left (Back) reaches the tracker, as the search screen's stop
     * (SearchToolbarController.onStop) logs it when the navigator leaves the screen.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi", application = HomeActivityTest.ReturningUserApplication::class)
    fun aSearchLeftWithBackIsLogged() {
        KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java).edit()
            .putBoolean("dralalio.launcher.key.ANALYTICS", true).commit()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // Sets the toolbar's live state to 0 and idles the looper so the screen settles before the
        // text field is looked up.
        activity.toolbar.homeViewModel.toolbarLive.value = 0
        ShadowLooper.idleMainLooper()
        val field = activity.findViewById<android.widget.EditText>(dralalio.launcher.R.id.toolbar_text)
        field.requestFocus()
        field.setText("map")
        // About two seconds of idling let the typed query be processed before Back is pressed.
        for (tries in 0 until 20) {
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
        }
        activity.onBackPressedDispatcher.onBackPressed()
        val firebase = FirebaseAnalytics.getInstance(activity)
        for (tries in 0 until 20) {
            ShadowLooper.idleMainLooper()
            // Leaving the search screen is what logs the search, so the event is polled for after
            // Back instead of right after typing.
            if (firebase.loggedEvents.contains("search")) break
            Thread.sleep(100)
        }
        assertTrue(firebase.loggedEvents.toString(), firebase.loggedEvents.contains("search"))
    }
}
