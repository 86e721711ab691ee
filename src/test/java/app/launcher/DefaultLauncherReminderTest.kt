/*
 * Checks that a set-as-default trial started more than sixteen hours ago makes the reminder tip
 * eligible. The test then runs the trial check: the reminder asks once through the
 * ActivityStarter, which answers positively, and it ends the trial by zeroing the stored start
 * time so the tip no longer shows. The notifier and the flow do nothing beyond what the reminder
 * needs to run.
 */
package app.launcher

import android.view.View
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DefaultLauncherReminderTest {
    /**
     * The preference key that holds the trial's start time in epoch milliseconds.
     */
    private val trialKey = "dralalio.launcher.key.SET_AS_DEFAULT_LAUNCHER_TRIAL_START_TIMESTAMP"

    @Test
    fun aTrialOlderThanSixteenHoursIsRemindedAndKeepingTheLauncherEndsIt() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // The guard skips initialization when an app already exists in this process, so a later
        // test does not initialize it twice.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setApiKey("key").setProjectId("launcher").build())
        }
        val prefs = context.getSharedPreferences("default-launcher-reminder-test", 0)
        // A start time of 17 hours ago is one hour past the sixteen-hour threshold.
        prefs.edit().putLong(trialKey, System.currentTimeMillis() - 17 * 60 * 60 * 1000L).commit()
        val asked = ArrayList<Int>()
        // Every request is recorded by its kind and answered POSITIVE.
        val answers = object : ActivityStarter(context) {
            override suspend fun launchForResult(factory: IntentFactory): RequestStatus {
                asked.add(factory.kind)
                return RequestStatus.POSITIVE
            }
        }
        val notifier = object : BreakerNotifier {
            override fun register(event: LauncherEvent, provider: Any?) {}
            override fun dispatch(event: LauncherEvent, provider: Any?) {}
            override fun report(event: LauncherEvent, provider: Any?) {}
        }
        val flow = object : ReminderFlow {
            // The flow's scope is the runBlocking scope, so any work the reminder launches runs
            // within this test.
            override val scope: CoroutineScope get() = this@runBlocking
            override suspend fun launchSetDefaultFlow(onFlowFailedToStart: View?, isSetAsDefaultLauncherTrial: Boolean) = true
            override fun launchFromView(view: View) {}
            override fun update() {}
        }
        val reminder = DefaultLauncherReminder(prefs, this, notifier, answers, flow,
            AppSettings(UserSettings { false }, prefs), LauncherRoleManager(RemoteConfigStore(Json)))

        assertTrue(reminder.shouldShowTip(LauncherEvent.CONFIRM_DEFAULT_LAUNCHER_REMINDER))
        reminder.runTrialCheck()

        assertEquals(listOf(23), asked)
        // The key is reset to 0 rather than removed; a removed key would read as the -1 default.
        assertEquals(0L, prefs.getLong(trialKey, -1L))
        assertFalse(reminder.shouldShowTip(LauncherEvent.CONFIRM_DEFAULT_LAUNCHER_REMINDER))
    }
}
