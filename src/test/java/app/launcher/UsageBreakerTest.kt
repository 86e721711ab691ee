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

    /**
     * Mail, a leisure app, was open twenty minutes ago when the phone was switched off ten minutes later (the
     * system writes no pause for the apps open at a shutdown, only its DEVICE_SHUTDOWN), and the phone is on again:
     * the breaker posts no reminder that Mail is in use, instead of counting it open through the switched-off time
     * until now.
     */
    @Test
    fun aLeisureAppOpenWhenThePhoneWasSwitchedOffGetsNoReminder() {
        val usage = shadowOf(RuntimeEnvironment.getApplication().getSystemService(UsageStatsManager::class.java))
        usage.addEvent("android", System.currentTimeMillis() - 10 * 60_000L, UsageEvents.Event.DEVICE_SHUTDOWN)
        usage.addEvent("android", System.currentTimeMillis() - 5 * 60_000L, UsageEvents.Event.DEVICE_STARTUP)
        assertEquals(0, postLeisureReminder().allNotifications.size)
    }

    /**
     * The reminder an earlier run of the launcher posted while Mail was in use (the system ended the launcher's
     * process meanwhile, as it ends a launcher in the background while a game runs) goes once the breaker, started
     * again, finds no leisure app in use (Mail closed ten minutes ago), instead of staying ongoing until a leisure
     * app is used and closed again.
     */
    @Test
    fun aReminderLeftByAnEarlierRunGoesOnceNoLeisureAppIsInUse() {
        val notifier = KoinJavaComponent.get<UsageBreakerNotifier>(UsageBreakerNotifier::class.java)
        kotlinx.coroutines.runBlocking {
            notifier.postUsageBreaker(LeisureUseInfo(rawUsageTime(kotlin.time.Duration.parse("20m")), setOf("org.example.mail"), setOf("org.example.mail")), false)
        }
        val notifications = postLeisureReminder(10)
        kotlinx.coroutines.runBlocking {
            kotlinx.coroutines.withTimeoutOrNull(10_000) {
                while (notifications.allNotifications.isNotEmpty()) kotlinx.coroutines.delay(100)
            }
        }
        assertEquals(0, notifications.allNotifications.size)
    }

    /**
     * Mail, a leisure app, was used for half an hour the evening before (within the last 24 hours) and has been open
     * for twenty minutes now: the reminder tells the twenty minutes "on your phone today", instead of fifty, the day
     * before counted in.
     */
    @Test
    fun theReminderCountsOnlyTodaysLeisureUse() {
        val zone = noonTimeZone().toZoneId()
        val dayStart = java.time.LocalDate.now(zone).atStartOfDay(zone).toInstant().toEpochMilli()
        val usage = shadowOf(RuntimeEnvironment.getApplication().getSystemService(UsageStatsManager::class.java))
        usage.addEvent("org.example.mail", dayStart - 60 * 60_000L, UsageEvents.Event.ACTIVITY_RESUMED)
        usage.addEvent("org.example.mail", dayStart - 30 * 60_000L, UsageEvents.Event.ACTIVITY_PAUSED)
        val title = postLeisureReminder().allNotifications.single().extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString()
        assertTrue(title, title.startsWith("20"))
    }

    /**
     * Mail, a leisure app, opened twenty minutes ago, before midnight, and still open ten minutes into the day: the
     * reminder tells its ten minutes today, instead of none (no reminder, the one shown taken away at midnight) until
     * Mail is closed, as its session had no event since the day began.
     */
    @Test
    fun aLeisureAppOpenSinceBeforeMidnightIsCountedFromTheDaysStart() {
        val title = postLeisureReminder(null, timeZoneAt(10)).allNotifications.single().extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString()
        assertTrue(title, title.startsWith("10"))
    }

    /**
     * With the launcher's notifications turned off, the usage breaker switched on (Pro, usage access, Mail a leisure
     * app) has the home list show its card saying notifications are turned off, as its reminders can't show, instead
     * of nothing telling the user why no reminder ever comes.
     */
    @Test
    fun withNotificationsOffTheHomeSaysTheBreakersRemindersCantShow() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val mail = awaitSyncedApp("Mail")
        assertTrue(buyProThroughBilling())
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        KoinJavaComponent.get<BatchStore>(BatchStore::class.java).snapshot.add(mail)
        val breaker = KoinJavaComponent.get<MeteredCheck>(MeteredCheck::class.java)
        breaker.setMetered(true)
        val message = app.getString(dralalio.launcher.R.string.usage_breaker_no_notifications)
        val shown = dralalio.launcher.ui.HomeTipCardsTest.awaitCardDescribed(home, message)
        assertTrue("the home list shows the card: $shown", shown.contains(message))
        // Its button opens the launcher's notification settings.
        assertTrue(dralalio.launcher.ui.HomeTipCardsTest.findDescribed(home.findViewById(dralalio.launcher.R.id.recycler_view), message).performClick())
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).nextStartedActivity?.action)
        // The breaker switched off, the card goes, instead of staying until some other card changes.
        breaker.setMetered(false)
        val left = dralalio.launcher.ui.HomeTipCardsTest.awaitCardDescribed(home, null)
        assertTrue("the card is gone: $left", !left.contains(message))
    }

    /**
     * In Korean, with the device's 12-hour clock, the reminder tells the time as the device and the clock card
     * do, the AM/PM mark before the hour ("오후 12:05"), instead of after it ("12:05 오후").
     */
    @Test
    @Config(qualifiers = "ko-rKR-w360dp-h720dp-xhdpi")
    fun aKoreanReminderPutsItsAmPmMarkBeforeTheHour() {
        val time = postLeisureReminder().allNotifications.single().extras.getCharSequence(android.app.Notification.EXTRA_SUB_TEXT).toString()
        val marks = java.text.DateFormatSymbols(java.util.Locale.KOREA).amPmStrings
        assertTrue(time, time.startsWith(marks[0]) || time.startsWith(marks[1]))
    }
}

/**
 * Starts the home with Pro and usage access, Mail picked as a leisure app and in the foreground for
 * twenty minutes (UsageStatsManager's events; closed [closedMinutesAgo] minutes ago, if given), switches the
 * breaker on and waits for its reminder, in the time zone [today] (one where it is about noon unless given).
 */
@JvmOverloads
fun postLeisureReminder(closedMinutesAgo: Long? = null, today: java.util.TimeZone = noonTimeZone()): ShadowNotificationManager {
    val app = RuntimeEnvironment.getApplication()
    // The breaker counts today's use: in a time zone where it is about noon, the last twenty minutes are all today's.
    val zone = java.util.TimeZone.getDefault()
    java.util.TimeZone.setDefault(today)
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
    java.util.TimeZone.setDefault(zone)
    return notifications
}

/** A time zone in which it is now about noon: its day began about twelve hours ago. */
fun noonTimeZone(): java.util.TimeZone = timeZoneAt(12 * 60)

/** A time zone in which it is now [minutesIntoDay] minutes past midnight. */
fun timeZoneAt(minutesIntoDay: Long): java.util.TimeZone {
    val offset = Math.floorMod(minutesIntoDay + 12 * 60 - (System.currentTimeMillis() / 60_000L) % (24 * 60), 24L * 60) - 12 * 60
    return java.util.TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", if (offset < 0) "-" else "+", Math.abs(offset) / 60, Math.abs(offset) % 60))
}
