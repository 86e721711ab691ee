package app.launcher

import android.app.AppOpsManager
import android.app.NotificationManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.os.Process
import com.android.billingclient.api.BillingStandIn
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.ui.HomeActivityTest
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowNotificationManager

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", application = HomeActivityTest.ReturningUserApplication::class)
class UsageBreakerTest {

    @After
    fun emptyStore() {
        BillingStandIn.reset()
    }

    /**
     * Usage breaker (pro): with usage access granted, Mail picked as a leisure app and in the
     * foreground for twenty minutes (UsageStatsManager's events), switching the breaker on makes its
     * check post the reminder on the "usage-breaker" channel (UsageBreakerNotifier), naming Mail and ongoing.
     */
    @Test
    fun leisureUsePastTheLimitPostsTheUsageBreakerNotification() {
        val app = RuntimeEnvironment.getApplication()
        val notifications = postLeisureReminder()
        assertEquals(listOf("usage-breaker"), notifications.allNotifications.map { it.channelId })
        val reminder = notifications.allNotifications.single()
        assertEquals(app.getString(dralalio.launcher.R.string.usage_breaker_notification_text_specific_app, "Mail"),
            reminder.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString())
        assertTrue(reminder.flags and android.app.Notification.FLAG_ONGOING_EVENT != 0)
    }

    /**
     * Mail, a leisure app, was used for twenty minutes and closed ten minutes ago: the breaker switched on posts
     * no reminder that Mail is being used, instead of posting it (and again at each check) for a day after.
     */
    @Test
    fun aLeisureAppClosedGetsNoReminder() {
        assertEquals(0, postLeisureReminder(10).allNotifications.size)
    }
}

/**
 * Starts the home with Pro and usage access, Mail picked as a leisure app and in the foreground for
 * twenty minutes (UsageStatsManager's events; closed [closedMinutesAgo] minutes ago, if given), switches the
 * breaker on and waits for its reminder.
 */
@JvmOverloads
fun postLeisureReminder(closedMinutesAgo: Long? = null): ShadowNotificationManager {
    val app = RuntimeEnvironment.getApplication()
    Robolectric.buildActivity(HomeActivity::class.java).setup()
    val store = KoinJavaComponent.get<BatchStore>(BatchStore::class.java)
    val mail = awaitSyncedApp("Mail")
    assertTrue(buyProThroughBilling())
    ShadowLooper.idleMainLooper()

    shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
    shadowOf(app.getSystemService(UsageStatsManager::class.java))
        .addEvent(mail!!.itemInfo.packageName, System.currentTimeMillis() - ((closedMinutesAgo ?: 0L) + 20) * 60_000L, UsageEvents.Event.ACTIVITY_RESUMED)
    if (closedMinutesAgo != null) {
        shadowOf(app.getSystemService(UsageStatsManager::class.java))
            .addEvent(mail.itemInfo.packageName, System.currentTimeMillis() - closedMinutesAgo * 60_000L, UsageEvents.Event.ACTIVITY_PAUSED)
    }
    store.snapshot.add(mail)
    KoinJavaComponent.get<MeteredCheck>(MeteredCheck::class.java).setMetered(true)

    val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    for (tries in 0 until 100) {
        if (notifications.allNotifications.isNotEmpty()) break
        Thread.sleep(100)
        ShadowLooper.idleMainLooper()
    }
    return notifications
}
