package dralalio.launcher.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.Person
import android.content.SharedPreferences
import android.os.Process
import android.service.notification.StatusBarNotification
import app.launcher.AppItem
import app.launcher.AppRepository
import app.launcher.AppTarget
import app.launcher.BatchStore
import app.launcher.DefaultDeviceStateProvider
import app.launcher.DeviceStateProvider
import app.launcher.LauncherAppsWrapper
import app.launcher.LauncherModel
import app.launcher.MarkerInterface2
import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivityTest
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BatchedNotificationsTest {

    /** The listener a test connected goes with the test, as a finished process's does: the next test's launcher finds none connected. */
    @After
    fun disconnectListener() {
        NotificationListener.refPreserve = null
    }

    /**
     * Batched summaries: with Mail chosen for the notification summary and the summary switched
     * on, a notification Mail posts to the listener is held back, not shown under the app, and the
     * launcher posts its summary on the "batch_reminder" channel.
     */
    @Test
    fun aBatchedAppsNotificationIsHeldAndSummarised() {
        val app = RuntimeEnvironment.getApplication()
        HomeActivityTest.installPackages(app, "org.example.mail=Mail")
        val listener = connectWithMailBatched()

        val notification = Notification.Builder(app, "chat").setContentTitle("Ana").setContentText("See you at 8").build()
        val sbn = StatusBarNotification("org.example.mail", "org.example.mail", 5, null, 10001, 0, notification,
            Process.myUserHandle(), null, System.currentTimeMillis())
        listener.onNotificationPosted(sbn, null)
        ShadowLooper.idleMainLooper()

        val dots = KoinJavaComponent.get<DeviceStateProvider>(DeviceStateProvider::class.java) as DefaultDeviceStateProvider
        assertNull(dots.lookup(AppTarget("org.example.mail", Process.myUserHandle())))
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(listOf("batch_reminder"), posted.map { it.channelId })
    }

    /** The summary switched off while it holds a notification back: its reminder leaves the shade. */
    @Test
    fun switchingTheSummaryOffTakesItsReminderAway() {
        val app = RuntimeEnvironment.getApplication()
        HomeActivityTest.installPackages(app, "org.example.mail=Mail")
        val listener = connectWithMailBatched()
        listener.onNotificationPosted(StatusBarNotification("org.example.mail", "org.example.mail", 5, null, 10001, 0,
            Notification.Builder(app, "chat").setContentTitle("Ana").build(), Process.myUserHandle(), null, System.currentTimeMillis()), null)
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertEquals(1, posted.allNotifications.size)

        KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java).edit().putBoolean(NotificationListener.BATCHING_ENABLED, false).apply()
        ShadowLooper.idleMainLooper()

        assertEquals(0, posted.allNotifications.size)
    }

    /**
     * "Exclude conversations" (on unless switched off): a group conversation that Mail, chosen
     * for the summary, posts is not held back but shown under the app at once.
     */
    @Test
    fun aConversationOfABatchedAppIsShownAtOnce() {
        val app = RuntimeEnvironment.getApplication()
        HomeActivityTest.installPackages(app, "org.example.mail=Mail")
        val listener = connectWithMailBatched()

        val style = Notification.MessagingStyle(Person.Builder().setName("Me").build())
            .setConversationTitle("Climbing").setGroupConversation(true)
            .addMessage("See you at 8", System.currentTimeMillis(), Person.Builder().setName("Ana").build())
        val notification = Notification.Builder(app, "chat").setStyle(style).build()
        listener.onNotificationPosted(StatusBarNotification("org.example.mail", "org.example.mail", 5, null, 10001, 0,
            notification, Process.myUserHandle(), null, System.currentTimeMillis()), null)
        ShadowLooper.idleMainLooper()

        val dots = KoinJavaComponent.get<DeviceStateProvider>(DeviceStateProvider::class.java) as DefaultDeviceStateProvider
        assertNotNull(dots.lookup(AppTarget("org.example.mail", Process.myUserHandle())))
    }

    /**
     * The summary switched on while Mail, chosen for it, shows notifications: the batch manager
     * holds each of them back as it starts, so none is shown under the app any more.
     */
    @Test
    fun switchingTheSummaryOnHoldsBackTheChosenAppsShownNotifications() {
        val app = RuntimeEnvironment.getApplication()
        HomeActivityTest.installPackages(app, "org.example.mail=Mail")
        connectWithMailBatched { listener ->
            for (id in 1..2) {
                val notification = Notification.Builder(app, "chat").setContentTitle("Ana").setContentText("Message $id").build()
                listener.onNotificationPosted(StatusBarNotification("org.example.mail", "org.example.mail", id, null, 10001, 0,
                    notification, Process.myUserHandle(), null, System.currentTimeMillis()), null)
            }
        }

        val dots = KoinJavaComponent.get<DeviceStateProvider>(DeviceStateProvider::class.java) as DefaultDeviceStateProvider
        assertNull(dots.lookup(AppTarget("org.example.mail", Process.myUserHandle())))
    }

    /**
     * What the summary holds back of Mail, chosen for it: a plain notification, but not its group's
     * summary, an ongoing one (it can't be cleared), nor an alarm or a call (categories never held).
     */
    @Test
    fun onlyClearableNotificationsOfHeldCategoriesAreHeld() {
        val app = RuntimeEnvironment.getApplication()
        HomeActivityTest.installPackages(app, "org.example.mail=Mail")
        val listener = connectWithMailBatched()
        val dots = KoinJavaComponent.get<DeviceStateProvider>(DeviceStateProvider::class.java) as DefaultDeviceStateProvider
        fun held(id: Int, kind: Notification.Builder.() -> Unit): Boolean {
            listener.onNotificationPosted(StatusBarNotification("org.example.mail", "org.example.mail", id, null, 10001, 0,
                Notification.Builder(app, "chat").setContentTitle("Ana").apply(kind).build(), Process.myUserHandle(), null, System.currentTimeMillis()), null)
            ShadowLooper.idleMainLooper()
            return dots.lookup(AppTarget("org.example.mail", Process.myUserHandle()))?.children.orEmpty().none { it.statusBarNotification.id == id }
        }
        assertTrue(held(1) {})
        assertFalse(held(2) { setGroup("g").setGroupSummary(true) })
        assertFalse(held(3) { setOngoing(true) })
        assertFalse(held(4) { setCategory(Notification.CATEGORY_ALARM) })
        assertFalse(held(5) { setCategory(Notification.CATEGORY_CALL) })
    }

    /** The reminder of held notifications names the summary's time: six hours after the last check, at the nearest full hour. */
    @Test
    fun theReminderNamesTheSummarySixHoursAfterTheLastCheckAtTheNearestHour() {
        val app = RuntimeEnvironment.getApplication()
        HomeActivityTest.installPackages(app, "org.example.mail=Mail")
        val listener = connectWithMailBatched()
        val prefs = KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java)
        for ((minute, time) in listOf(20 to "3:00 PM", 30 to "4:00 PM", 59 to "4:00 PM")) {
            val lastCheck = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1); set(Calendar.HOUR_OF_DAY, 9); set(Calendar.MINUTE, minute) }
            prefs.edit().putLong("dralalio.launcher.key.LAST_NOTIFICATION_BATCH_CHECK_TIME", lastCheck.timeInMillis).apply()
            listener.onNotificationPosted(StatusBarNotification("org.example.mail", "org.example.mail", minute, null, 10001, 0,
                Notification.Builder(app, "chat").setContentTitle("Ana").build(), Process.myUserHandle(), null, System.currentTimeMillis()), null)
            val reminder = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
            assertEquals(app.getString(R.string.notification_summary_arrives_at, time), reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        }
    }

    companion object {
        /**
         * Mail (installed) chosen for the summary, as the choose-apps dialog stores it in the
         * summary's feed, the listener connected ([beforeSwitch] given it) and the summary switched
         * on, as its switch stores it.
         */
        @JvmStatic
        @JvmOverloads
        fun connectWithMailBatched(beforeSwitch: (NotificationListener) -> Unit = {}): NotificationListener {
            val app = RuntimeEnvironment.getApplication()
            val model = KoinJavaComponent.get<MarkerInterface2>(MarkerInterface2::class.java) as LauncherModel
            runBlocking { AppRepository(app, KoinJavaComponent.get(LauncherAppsWrapper::class.java), model).sync() }
            val mailItem = model.getSortedItems().first { (it as AppItem).itemInfo.packageName == "org.example.mail" }
            KoinJavaComponent.get<BatchStore>(BatchStore::class.java).group.replaceItems(listOf(mailItem), false)
            val listener = Robolectric.buildService(NotificationListener::class.java).create().get()
            listener.onListenerConnected()
            beforeSwitch(listener)
            val started = KoinJavaComponent.get<CoroutineScope>(CoroutineScope::class.java).coroutineContext.job
            val before = started.children.toSet()
            KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java).edit()
                .putBoolean(NotificationListener.BATCHING_ENABLED, true).apply()
            // The summary's first look at the shown notifications (made as it is switched on) is done before the test posts its own.
            val end = System.currentTimeMillis() + 10_000
            do {
                ShadowLooper.idleMainLooper()
                assertTrue("timed out", System.currentTimeMillis() < end)
                Thread.sleep(5)
            } while ((started.children.toSet() - before).any { it.isActive })
            return listener
        }
    }
}
