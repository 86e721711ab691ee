package dralalio.launcher.notification.batching

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.SharedPreferences
import android.os.Process
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.launcher.AppCompatHost
import app.launcher.AppListLoader
import app.launcher.AppTarget
import app.launcher.BreakerHost
import app.launcher.DefaultDeviceStateProvider
import app.launcher.DeviceStateProvider
import dralalio.launcher.R
import dralalio.launcher.notification.BatchedNotificationsTest
import dralalio.launcher.settings.SettingsActivityTest
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.ui.HomeActivityTest
import java.util.concurrent.CountDownLatch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNotificationListenerService
import org.robolectric.shadows.ShadowNotificationManager
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(application = HomeActivityTest.ReturningUserApplication::class)
class BatchedNotificationsActivityTest {

    /** The listener a test connected goes with the test, as a finished process's does: the next test's launcher finds none connected. */
    @After
    fun disconnectListener() {
        dralalio.launcher.notification.NotificationListener.refPreserve = null
    }

    /**
     * Batched summaries: when the batch time comes the launcher's summary tells that the held
     * notifications arrived; opening it starts BatchedNotificationsActivity, which lists them, each under its app's name.
     */
    @Test
    fun theArrivedSummaryOpensTheHeldNotifications() {
        assertTrue("the held notification's row names its app", "Mail" in texts(openHeldNotifications().window.decorView))
    }

    /** Job 10: an app the user renamed (Mail to "Post", its popup's Rename) is named so on its held notification's row, as on its home list row, not by the system's "Mail". */
    @Test
    fun aRenamedAppsHeldRowNamesItByItsNewName() {
        val context = RuntimeEnvironment.getApplication()
        val posted = arrive("See you at 8") {
            val model = KoinJavaComponent.get<app.launcher.MarkerInterface2>(app.launcher.MarkerInterface2::class.java) as app.launcher.LauncherModel
            val mail = model.getSortedItems().map { it as app.launcher.AppItem }.first { it.itemInfo.packageName == "org.example.mail" }
            java.util.concurrent.CompletableFuture.runAsync { app.launcher.AppRepository.relabel(model, mail.itemKey.id, "Post") }.get()
        }
        posted.allNotifications.single().contentIntent.send()
        val screen = Robolectric.buildActivity(BatchedNotificationsActivity::class.java, shadowOf(context).nextStartedActivity).setup().get()
        await { "See you at 8" in texts(screen.window.decorView) }
        assertTrue("Post" in texts(screen.window.decorView))
        assertFalse("Mail" in texts(screen.window.decorView))
    }

    /** Job 10: the arrived summary's line names each sender of the held notifications once ("Ana", not "Ana, Ana"). */
    @Test
    fun theArrivedSummaryNamesEachSenderOnce() {
        val summary = arrive("See you at 8", "Bring the cake").allNotifications.single()
        assertEquals("Ana", summary.extras.getCharSequence(Notification.EXTRA_SUB_TEXT).toString())
    }

    /** The summary's tap (NEW_TASK|CLEAR_TASK) clears the task it opens in: the list has a task of its own, so the home's stays. */
    @Test
    fun theHeldNotificationsOpenInATaskOfTheirOwn() {
        val packages = RuntimeEnvironment.getApplication().packageManager
        val home = packages.getActivityInfo(android.content.ComponentName(RuntimeEnvironment.getApplication(), HomeActivity::class.java), 0)
        val list = packages.getActivityInfo(android.content.ComponentName(RuntimeEnvironment.getApplication(), BatchedNotificationsActivity::class.java), 0)
        assertFalse(home.taskAffinity == list.taskAffinity)
    }

    /**
     * Tapping a held notification's expand button shows its whole text: the list holds
     * the notification's row once, expanded (SwitchingHandler 2 replaces the tapped row).
     */
    @Test
    fun theExpandButtonExpandsTheRow() {
        val activity = openHeldNotifications()
        activity.window.decorView.findViewById<View>(R.id.expand_button).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, texts(activity.window.decorView).count { it == "See you at 8" })
        val content = activity.window.decorView.findViewById<TextView>(R.id.content_text_view)
        assertEquals(Int.MAX_VALUE, content.maxLines)
    }

    /** A held notification with a title but no text shows its title without an empty text line under it. */
    @Test
    fun aHeldNotificationWithoutTextShowsNoEmptyLine() {
        val activity = openHeldNotifications("")
        assertEquals(View.GONE, activity.window.decorView.findViewById<View>(R.id.content_text_view).visibility)
    }

    /** Job 10: a held notification with a text but no title shows its text without an empty title line above it. */
    @Test
    fun aHeldNotificationWithoutTitleShowsNoEmptyTitleLine() {
        arrive("See you at 8", title = null).allNotifications.single().contentIntent.send()
        val screen = Robolectric.buildActivity(BatchedNotificationsActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        await { "See you at 8" in texts(screen.window.decorView) }
        val list = recyclerView(screen.window.decorView)!!
        val row = (0 until list.childCount).map { list.getChildAt(it) }.single { "See you at 8" in texts(it) }
        assertEquals(View.GONE, row.findViewById<View>(R.id.header_text_view).visibility)
    }

    /** Job 10: a held notification posted to show no time (showWhen off) shows no time on its row, as in its popup row. */
    @Test
    fun aHeldNotificationWithoutTimeShowsNoTime() {
        arrive("See you at 8", showWhen = false).allNotifications.single().contentIntent.send()
        val screen = Robolectric.buildActivity(BatchedNotificationsActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        await { "See you at 8" in texts(screen.window.decorView) }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.time).visibility)
    }

    /** Expanding a held notification's row leaves it where it was among the others. */
    @Test
    fun theExpandedRowKeepsItsPlace() {
        val activity = openHeldNotifications("See you at 8", "Bring the cake")
        val before = texts(activity.window.decorView)
        activity.window.decorView.findViewById<View>(R.id.expand_button).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(before, texts(activity.window.decorView))
    }

    /**
     * After the minute's reload, expanding another held notification collapses the one expanded
     * before it, which the list still holds once, instead of showing it twice (expanded and collapsed).
     */
    @Test
    fun expandingAnotherRowAfterTheMinutesReloadShowsTheFirstOnce() {
        val activity = openHeldNotifications("See you at 8", "Bring the cake")
        fun expandButtonOf(text: String): View {
            val list = recyclerView(activity.window.decorView)!!
            return (0 until list.childCount).map { list.getChildAt(it) }.single { text in texts(it) }.findViewById(R.id.expand_button)
        }
        expandButtonOf("See you at 8").performClick()
        ShadowLooper.idleMainLooper()
        val rows = (recyclerView(activity.window.decorView)!!.adapter as app.launcher.WidgetStackAdapter).items as androidx.recyclerview.widget.SortedList<*>
        val expanded = (0 until rows.size()).map { rows.get(it) }
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        // The minute's reload lists the held notifications anew.
        await { (0 until rows.size()).map { rows.get(it) }.filterIsInstance<app.launcher.PendingGroup>().none { it in expanded } }
        expandButtonOf("Bring the cake").performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, texts(activity.window.decorView).count { it == "See you at 8" })
    }

    /** Swiping a held notification's row away takes it out of the list; the others stay. */
    @Test
    fun aSwipedRowLeavesTheList() {
        val activity = openHeldNotifications("See you at 8", "Bring the cake")
        val list = recyclerView(activity.window.decorView)!!
        val swipe = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(swipe) as ItemTouchHelper.Callback
        val row = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .single { "Bring the cake" in texts(it.itemView) }

        callback.onSwiped(row, ItemTouchHelper.LEFT)

        await { "Bring the cake" !in texts(activity.window.decorView) }
        assertTrue("See you at 8" in texts(activity.window.decorView))
    }

    /** Tapping a held notification's row opens it; as it cancels itself once opened, it leaves the list, and the others stay. */
    @Test
    fun aTappedRowOpensItsNotificationAndLeavesTheList() {
        val activity = openHeldNotifications("See you at 8", "Bring the cake")
        val list = recyclerView(activity.window.decorView)!!
        (0 until list.childCount).map { list.getChildAt(it) }.single { "Bring the cake" in texts(it) }.performClick()
        assertEquals("org.example.mail.OPEN", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
        await { "Bring the cake" !in texts(activity.window.decorView) }
        assertTrue("See you at 8" in texts(activity.window.decorView))
    }

    /** A long press on a held notification's row opens the settings of its notification channel. */
    @Test
    fun aLongPressedRowOpensItsChannelsSettings() {
        val app = RuntimeEnvironment.getApplication()
        val activity = openHeldNotifications()
        val list = recyclerView(activity.window.decorView)!!
        val row = (0 until list.childCount).map { list.getChildAt(it) }.single { "See you at 8" in texts(it) }

        assertTrue(row.performLongClick())

        val started = shadowOf(app).nextStartedActivity
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", started.action)
        assertEquals("chat", started.getStringExtra(":settings:fragment_args_key"))
    }

    /**
     * On the home screen the arrived summary's tip shows the held notifications over the home
     * list when its Show is tapped; back closes them, and the home screen stays.
     */
    @Test
    fun theArrivedTipShowsTheHeldNotificationsOnHomeUntilBack() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        arrive("See you at 8")
        val list = home.findViewById<RecyclerView>(R.id.recycler_view)
        var show: View? = null
        await {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            show = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { home.getString(R.string.notification_summary_arrived) in texts(it) }
                ?.let { SettingsActivityTest.findText(it, home.getString(R.string.button_show)) }
            show != null
        }
        while (!show!!.hasOnClickListeners()) show = show!!.parent as View
        show!!.performClick()
        await { "Ana" in texts(home.window.decorView) }

        home.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertFalse("Ana" in texts(home.window.decorView))
        assertFalse(home.isFinishing)
    }

    /** Job 10: back on the held notifications closes them with their screen: the home shown then does not list them over its apps. */
    @Test
    fun backClosesTheHeldNotificationsAndTheHomeDoesNotShowThem() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        home.pause().stop()
        val screen = openHeldNotificationsScreen()

        screen.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.get().isFinishing)
        screen.pause().stop().destroy()
        home.restart().start().resume()
        ShadowLooper.idleMainLooper()
        assertFalse("See you at 8" in texts(home.get().window.decorView))
    }

    /** Turned (the screen re-created), the screen lists each held notification once, not the batch shown before as well. */
    @Test
    fun aRecreatedScreenListsEachHeldNotificationOnce() {
        val host = KoinJavaComponent.get<Any>(app.launcher.BreakerHost::class.java) as app.launcher.AppCompatHost
        val screen = openHeldNotificationsScreen()
        val shown = host.getState()
        screen.recreate()
        await { host.getState().let { it != null && it !== shown } }
        ShadowLooper.idleMainLooper()
        assertEquals(1, texts(screen.get().window.decorView).count { it == "See you at 8" })
    }

    /**
     * Job 10: the summary posted again while the held notifications show (Chat's notification held, joining them) and tapped
     * over them (its NEW_TASK|CLEAR_TASK ends the screen shown only once the new one starts) opens a screen that lists each held
     * notification once, not the batch the screen before showed as well.
     */
    @Test
    fun theSummaryTappedAgainListsEachHeldNotificationOnce() {
        val application = RuntimeEnvironment.getApplication()
        HomeActivityTest.installPackages(application, "org.example.chat=Chat")
        val host = KoinJavaComponent.get<Any>(app.launcher.BreakerHost::class.java) as app.launcher.AppCompatHost
        val before = openHeldNotificationsScreen()
        postChat(application)
        await { "Lunch?" in texts(before.get().window.decorView) }
        val shown = host.getState()
        shadowOf(application.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent.send()
        before.get().finish()
        val again = Robolectric.buildActivity(BatchedNotificationsActivity::class.java, shadowOf(application).nextStartedActivity).setup()
        await { host.getState().let { it != null && it !== shown } }
        before.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
        assertEquals(1, texts(again.get().window.decorView).count { it == "Lunch?" })
    }

    /** Job 10: a held notification expanded to be read in full stays expanded once the screen is turned (made again). */
    @Test
    fun anExpandedRowStaysExpandedOnceTheScreenIsTurned() {
        val host = KoinJavaComponent.get<Any>(app.launcher.BreakerHost::class.java) as app.launcher.AppCompatHost
        val screen = openHeldNotificationsScreen()
        screen.get().window.decorView.findViewById<View>(R.id.expand_button).performClick()
        ShadowLooper.idleMainLooper()
        val shown = host.getState()
        screen.recreate()
        await { host.getState().let { it != null && it !== shown } && "Ana" in texts(screen.get().window.decorView) }
        assertEquals(Int.MAX_VALUE, screen.get().window.decorView.findViewById<TextView>(R.id.content_text_view).maxLines)
    }

    /**
     * Job 10: a held-notifications screen gone (turned and made again, or closed by the system) stops reloading its list at
     * each minute, instead of the clock's minute ticks reloading the list of every such screen for as long as the launcher runs.
     */
    @Test
    fun aGoneScreensListNoLongerReloadsEachMinute() {
        val clock = KoinJavaComponent.get<Any>(app.launcher.AppConfigProvider::class.java) as app.launcher.AppConfigProvider
        val screen = openHeldNotificationsScreen()
        screen.recreate()
        await { "Ana" in texts(screen.get().window.decorView) }
        assertEquals(1, clock.timeListeners.items.count { it is app.launcher.NotificationBatchSection })
        screen.pause().stop().destroy()
        assertEquals(0, clock.timeListeners.items.count { it is app.launcher.NotificationBatchSection })
    }

    /** A notification of an app not chosen for the summary (shown under its app) is not among the held ones the arrived summary opens. */
    @Test
    fun theHeldNotificationsLeaveOutAnAppNotChosen() {
        val app = RuntimeEnvironment.getApplication()
        HomeActivityTest.installPackages(app, "org.example.chat=Chat")
        arrive("See you at 8") { listener ->
            val chat = StatusBarNotification("org.example.chat", "org.example.chat", 3, null, 10002, 0,
                Notification.Builder(app, "chat").setContentTitle("Bob").setContentText("Lunch?").build(), Process.myUserHandle(), null, System.currentTimeMillis())
            shadowOf(listener).addActiveNotification(chat)
            listener.onNotificationPosted(chat, null)
        }.allNotifications.single().contentIntent.send()
        val screen = Robolectric.buildActivity(BatchedNotificationsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        await { "Ana" in texts(screen.window.decorView) }
        assertFalse("Lunch?" in texts(screen.window.decorView))
    }

    /** With silent notifications held too, a loud one (high importance) of an app not chosen stays shown and is not among the held ones. */
    @Test
    fun theHeldNotificationsLeaveOutALoudNotificationOfAnAppNotChosen() {
        val app = RuntimeEnvironment.getApplication()
        HomeActivityTest.installPackages(app, "org.example.chat=Chat")
        arrive("See you at 8") { listener ->
            KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java).edit()
                .putBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", true).apply()
            val chat = StatusBarNotification("org.example.chat", "org.example.chat", 3, null, 10002, 0,
                Notification.Builder(app, "chat").setContentTitle("Bob").setContentText("Lunch?").build(), Process.myUserHandle(), null, System.currentTimeMillis())
            val ranking = NotificationListenerService.Ranking()
            for ((field, value) in listOf("mKey" to chat.key, "mImportance" to NotificationManager.IMPORTANCE_HIGH))
                NotificationListenerService.Ranking::class.java.getDeclaredField(field).apply { isAccessible = true }.set(ranking, value)
            // The system keeps the ranking it hands with a notification as the listener's current one.
            val ranks = NotificationListenerService.RankingMap(arrayOf(ranking))
            ReflectionHelpers.setField(shadowOf(listener), "emptyRankingMap", ranks)
            shadowOf(listener).addActiveNotification(chat)
            listener.onNotificationPosted(chat, ranks)
        }.allNotifications.single().contentIntent.send()
        val screen = Robolectric.buildActivity(BatchedNotificationsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        await { "Ana" in texts(screen.window.decorView) }
        assertFalse("Lunch?" in texts(screen.window.decorView))
    }

    /**
     * Job 10: another notification of Mail, an app the arrived summary already names, held after the summary arrived (the
     * system snoozes it with the others): the summary's tap lists it beside the one held before, instead of leaving it out.
     */
    @Test
    @Config(shadows = [SnoozingListenerShadow::class])
    fun aNotificationOfANamedAppHeldAfterTheSummaryArrivedIsListed() {
        val app = RuntimeEnvironment.getApplication()
        val posted = arrive("See you at 8")
        val listener = dralalio.launcher.notification.NotificationListener.listener!!
        val later = StatusBarNotification("org.example.mail", "org.example.mail", 9, null, 10001, 0,
            Notification.Builder(app, "chat").setContentTitle("Ana").setContentText("Bring the cake").build(), Process.myUserHandle(), null, System.currentTimeMillis())
        shadowOf(listener).addActiveNotification(later)
        listener.onNotificationPosted(later, null)
        ShadowLooper.idleMainLooper()
        posted.allNotifications.single().contentIntent.send()
        val screen = Robolectric.buildActivity(BatchedNotificationsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        await { "See you at 8" in texts(screen.window.decorView) }
        assertTrue("Bring the cake" in texts(screen.window.decorView))
    }

    /** A notification of another app held while the list is open (silent ones are held too): as the summary names it now, the list shows it too. */
    @Test
    fun aNotificationHeldWhileTheListIsOpenJoinsIt() {
        val app = RuntimeEnvironment.getApplication()
        HomeActivityTest.installPackages(app, "org.example.chat=Chat")
        val activity = openHeldNotifications()
        postChat(app)
        await { "Lunch?" in texts(activity.window.decorView) }
    }

    /**
     * Job 10: with the summary arrived, a notification of Mail (chosen for it) shown under Mail while it could not be
     * held (ongoing, "Sending") is updated to one that can ("Sent"): held back, its preview leaves the home list.
     */
    @Test
    fun aShownNotificationHeldOnceUpdatedLeavesTheHomeList() {
        val app = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        arrive("See you at 8")
        val listener = dralalio.launcher.notification.NotificationListener.listener!!
        fun post(text: String, ongoing: Boolean) = listener.onNotificationPosted(StatusBarNotification("org.example.mail", "org.example.mail", 9,
            null, 10001, 0, Notification.Builder(app, "chat").setContentTitle(text).setOngoing(ongoing).build(), Process.myUserHandle(), null,
            System.currentTimeMillis()), null)
        post("Sending", true)
        assertTrue(shownOnHome(home).contains("Sending"))
        post("Sent", false)
        assertFalse(shownOnHome(home).any { it == "Sending" || it == "Sent" })
    }

    /**
     * Job 10: with the summary arrived, Mail's group conversation (chosen for it, but conversations come through) shows
     * under Mail; "Exclude conversations" switched off holds it back, and its preview leaves the home list.
     */
    @Test
    fun aConversationHeldOnceConversationsAreNoLongerExcludedLeavesTheHomeList() {
        val app = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        arrive("See you at 8")
        val style = Notification.MessagingStyle(android.app.Person.Builder().setName("Me").build()).setConversationTitle("Climbing")
            .setGroupConversation(true).addMessage("Rope?", System.currentTimeMillis(), android.app.Person.Builder().setName("Bo").build())
        dralalio.launcher.notification.NotificationListener.listener!!.onNotificationPosted(StatusBarNotification("org.example.mail",
            "org.example.mail", 9, null, 10001, 0, Notification.Builder(app, "chat").setStyle(style).build(), Process.myUserHandle(), null,
            System.currentTimeMillis()), null)
        assertTrue(shownOnHome(home).any { "Climbing" in it })
        KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java).edit()
            .putBoolean("dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH", false).apply()
        assertFalse(shownOnHome(home).any { "Climbing" in it })
    }

    /** Job 10: the held notifications are snoozed, so the system no longer has them among its shown ones; the arrived summary still lists them. */
    @Test
    @Config(shadows = [SnoozingListenerShadow::class])
    fun theArrivedSummaryListsTheHeldNotificationsTheSystemSnoozed() {
        assertTrue("See you at 8" in texts(openHeldNotifications().window.decorView))
    }

    /**
     * Job 10: Mail updates its held notification while the held list is open (the system keeps the update snoozed and tells
     * the launcher nothing), even keeping its time ("when": a builder used again, an event's own time), as the system posts
     * any update anew: once the list reloads (Chat's notification held and joining it), its row shows it as it is now.
     */
    @Test
    @Config(shadows = [SnoozingListenerShadow::class])
    fun aHeldNotificationUpdatedAtItsOwnTimeShowsUpdatedOnceTheListReloads() {
        val app = RuntimeEnvironment.getApplication()
        HomeActivityTest.installPackages(app, "org.example.chat=Chat")
        val activity = openHeldNotifications()
        val listener = dralalio.launcher.notification.NotificationListener.listener!!
        val held = listener.snoozedNotifications.single()
        org.robolectric.shadow.api.Shadow.extract<SnoozingListenerShadow>(listener).update(StatusBarNotification("org.example.mail",
            "org.example.mail", 5, null, 10001, 0, Notification.Builder(app, "chat").setContentTitle("Ana").setContentText("See you at 9")
                .setWhen(held.notification.`when`).build(), Process.myUserHandle(), null, held.postTime + 60_000))
        postChat(app)
        await { "Lunch?" in texts(activity.window.decorView) }
        assertTrue("See you at 9" in texts(activity.window.decorView))
        assertFalse("See you at 8" in texts(activity.window.decorView))
    }

    /**
     * Job 10: Mail cancels a held notification while the held list is open and a minute's reload reads the batch; the next
     * minute's reload, ending first, takes it off the list, and the earlier reload, ending last, does not list it again.
     */
    @Test
    @Config(shadows = [SnoozingListenerShadow::class])
    fun aHeldNotificationItsAppCancelledStaysOffWhenAnEarlierReloadEndsLast() {
        val app = RuntimeEnvironment.getApplication()
        val activity = openHeldNotifications("See you at 8", "Bring the cake")
        val snoozes = org.robolectric.shadow.api.Shadow.extract<SnoozingListenerShadow>(dralalio.launcher.notification.NotificationListener.listener!!)
        val earlier = CountDownLatch(1).also { snoozes.hold = it }
        app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        await { snoozes.hold == null }
        snoozes.cancelSnoozed("Bring the cake")
        app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        await { "Bring the cake" !in texts(activity.window.decorView) }
        earlier.countDown()
        val reloads = ((KoinJavaComponent.get<AppCompatHost>(BreakerHost::class.java)).getState() as AppListLoader).pendingRequest!!.scope
        await { reloads.coroutineContext[kotlinx.coroutines.Job]!!.children.none { it.isActive } }
        assertFalse("Bring the cake" in texts(activity.window.decorView))
    }

    /**
     * Job 10: a held notification swiped off the open list stays off it once the list reloads (Chat's notification held and
     * joining it), though the system still keeps it snoozed until its snooze ends, instead of coming back.
     */
    @Test
    @Config(shadows = [SnoozingListenerShadow::class], qualifiers = "w360dp-h1600dp")
    fun aSwipedRowStaysOffOnceTheListReloads() {
        val app = RuntimeEnvironment.getApplication()
        HomeActivityTest.installPackages(app, "org.example.chat=Chat")
        val activity = openHeldNotifications("See you at 8", "Bring the cake")
        val list = recyclerView(activity.window.decorView)!!
        val swipe = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(swipe) as ItemTouchHelper.Callback
        callback.onSwiped((0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.single { "Bring the cake" in texts(it.itemView) }, ItemTouchHelper.LEFT)
        await { "Bring the cake" !in texts(activity.window.decorView) }

        postChat(app)
        await { "Lunch?" in texts(activity.window.decorView) }
        assertFalse("Bring the cake" in texts(activity.window.decorView))
    }

    /**
     * Job 10: Mail's one message of its inbox group, held (the system snoozing the group's summary with it, its only child)
     * and cleared from the held notifications (Clear all, their header's tap), stays away once the snoozes end, its group's
     * summary too, instead of the summary coming back alone under Mail (an empty message, never cleared by the launcher).
     */
    @Test
    @Config(shadows = [SnoozingListenerShadow::class])
    fun aClearedGroupsSummaryStaysAwayOnceItsSnoozeEnds() {
        val screen = openHeldGroupMessage()
        val list = recyclerView(screen.window.decorView)!!
        (0 until list.childCount).map { list.getChildAt(it) }.single { texts(it) == listOf(screen.getString(R.string.notification_summary_arrived)) }.performClick()
        await { "See you at 8" !in texts(screen.window.decorView) }
        assertMailShowsNothingOnceTheSnoozesEnd()
    }

    /** Job 10: as Clear all, the group's only held message swiped off the held notifications takes its group's summary with it. */
    @Test
    @Config(shadows = [SnoozingListenerShadow::class])
    fun aSwipedGroupsSummaryStaysAwayOnceItsSnoozeEnds() {
        val screen = openHeldGroupMessage()
        val list = recyclerView(screen.window.decorView)!!
        val swipe = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(swipe) as ItemTouchHelper.Callback
        callback.onSwiped((0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.single { "See you at 8" in texts(it.itemView) }, ItemTouchHelper.LEFT)
        await { "See you at 8" !in texts(screen.window.decorView) }
        assertMailShowsNothingOnceTheSnoozesEnd()
    }

    /**
     * Job 10: two held messages of Mail's inbox group, whose summary has no summary text of its own (as most group
     * summaries), are headed by their sender and their count, "Ana · 2", instead of the sender alone.
     */
    @Test
    fun aHeldGroupWhoseSummaryHasNoSummaryTextIsHeadedByItsCount() {
        val app = RuntimeEnvironment.getApplication()
        arrive("See you at 8", "See you at 9", group = "inbox") { listener ->
            val summary = StatusBarNotification("org.example.mail", "org.example.mail", 4, null, 10001, 0, Notification.Builder(app, "chat")
                .setContentTitle("Ana").setGroup("inbox").setGroupSummary(true).build(), Process.myUserHandle(), null, System.currentTimeMillis())
            shadowOf(listener).addActiveNotification(summary)
            listener.onNotificationPosted(summary, null)
        }.allNotifications.single().contentIntent.send()
        val screen = Robolectric.buildActivity(BatchedNotificationsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        await { "See you at 9" in texts(screen.window.decorView) }
        assertTrue(texts(screen.window.decorView).toString(), "Ana · 2" in texts(screen.window.decorView))
    }

    /** Mail's message "See you at 8" of its inbox group, whose summary Mail posted first, held until the summary arrives; its tap opens the held notifications. */
    private fun openHeldGroupMessage(): BatchedNotificationsActivity {
        val app = RuntimeEnvironment.getApplication()
        val posted = arrive("See you at 8", group = "inbox") { listener ->
            val summary = StatusBarNotification("org.example.mail", "org.example.mail", 4, null, 10001, 0, Notification.Builder(app, "chat")
                .setContentTitle("Ana").setGroup("inbox").setGroupSummary(true).build(), Process.myUserHandle(), null, System.currentTimeMillis())
            shadowOf(listener).addActiveNotification(summary)
            listener.onNotificationPosted(summary, null)
        }
        posted.allNotifications.single().contentIntent.send()
        val screen = Robolectric.buildActivity(BatchedNotificationsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        await { "See you at 8" in texts(screen.window.decorView) }
        return screen
    }

    /** The held snoozes end (the system posts Mail's message and its group's summary again): Mail shows no notification. */
    private fun assertMailShowsNothingOnceTheSnoozesEnd() {
        org.robolectric.shadow.api.Shadow.extract<SnoozingListenerShadow>(dralalio.launcher.notification.NotificationListener.listener!!).endSnoozes()
        ShadowLooper.idleMainLooper()
        val dots = KoinJavaComponent.get<DeviceStateProvider>(DeviceStateProvider::class.java) as DefaultDeviceStateProvider
        assertEquals(null, dots.lookup(AppTarget("org.example.mail", Process.myUserHandle())))
    }

    /** Chat's notification ("Bob", "Lunch?") posted, silent ones held too, as a held one joins the open list. */
    /**
     * Job 10: in dark mode with the Look page's "Use black as dark theme" checked, the held notifications' screen has
     * the black background the settings have, instead of the dark grey of the default dark theme.
     */
    @Test
    @Config(qualifiers = "+night")
    fun theHeldNotificationsAreBlackWithBlackAsDarkTheme() {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        SettingsActivityTest.pickBlackAsDarkTheme(SettingsActivityTest.openPage(R.string.pref_category_look))
        val screen = openHeldNotifications()
        val background = android.util.TypedValue()
        screen.theme.resolveAttribute(android.R.attr.colorBackground, background, true)
        assertEquals(screen.getColor(R.color.theme_background_black), background.data)
    }

    /** Job 10: in light mode the held notifications' rows (sender, app, message) read dark on the white page, instead of white on it. */
    @Test
    fun theHeldRowsReadOnTheLightPage() {
        val screen = openHeldNotifications()
        val page = android.util.TypedValue().also { screen.theme.resolveAttribute(android.R.attr.colorBackground, it, true) }.data
        for (id in intArrayOf(R.id.app_name_text, R.id.content_text_view)) {
            val text = screen.findViewById<TextView>(id)
            assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(text.currentTextColor, page) >= 4.5)
        }
    }

    private fun postChat(app: android.app.Application) {
        KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java).edit()
            .putBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", true).apply()
        val listener = dralalio.launcher.notification.NotificationListener.listener!!
        val chat = StatusBarNotification("org.example.chat", "org.example.chat", 3, null, 10002, 0,
            Notification.Builder(app, "chat").setContentTitle("Bob").setContentText("Lunch?").build(), Process.myUserHandle(), null, System.currentTimeMillis())
        shadowOf(listener).addActiveNotification(chat)
        listener.onNotificationPosted(chat, null)
    }

    /**
     * The listener's snooze as the system does it: the notification leaves the active ones for the snoozed ones; the only
     * child of a group takes its group's summary with it, and the listener is told of the summary's removal.
     */
    @Implements(NotificationListenerService::class)
    class SnoozingListenerShadow : ShadowNotificationListenerService() {
        private val snoozed = ArrayList<StatusBarNotification>()

        @field:org.robolectric.annotation.RealObject
        private lateinit var realListener: NotificationListenerService

        @Implementation
        fun snoozeNotification(key: String, durationMs: Long) {
            val active = getActiveNotifications(null, 0)
            val taken = active.filter { it.key == key }
            val group = taken.singleOrNull()?.takeIf { it.notification.group != null }?.let { sbn -> active.filter { it.groupKey == sbn.groupKey && it.key != key } }.orEmpty()
            val summary = group.singleOrNull()?.takeIf { (it.notification.flags and Notification.FLAG_GROUP_SUMMARY) != 0 }
            for (sbn in taken + listOfNotNull(summary)) {
                snoozed += sbn
                cancelNotification(sbn.key)
            }
            summary?.let { realListener.onNotificationRemoved(it) }
        }

        /** The snoozes end: the system posts the snoozed notifications again. */
        fun endSnoozes() {
            val ended = snoozed.toList()
            snoozed.clear()
            for (sbn in ended) {
                addActiveNotification(sbn)
                realListener.onNotificationPosted(sbn, null)
            }
        }

        /** Held by the next read off the main thread, once it has read the snoozed ones, till it is let go. */
        @Volatile var hold: CountDownLatch? = null

        @Implementation
        fun getSnoozedNotifications(): Array<StatusBarNotification> = snoozed.toTypedArray().also {
            if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) hold?.let { latch -> hold = null; latch.await(10, java.util.concurrent.TimeUnit.SECONDS) }
        }

        /** The app cancels a snoozed notification: the system drops it, telling the listener nothing. */
        fun cancelSnoozed(text: String) = snoozed.removeAll { it.notification.extras.getCharSequence(Notification.EXTRA_TEXT) == text }

        /** The app updates a snoozed notification: the system keeps the update snoozed in its place. */
        fun update(sbn: StatusBarNotification) {
            snoozed.replaceAll { if (it.key == sbn.key) sbn else it }
        }
    }

    private fun openHeldNotifications(vararg messages: String = arrayOf("See you at 8")): BatchedNotificationsActivity =
        openHeldNotificationsScreen(*messages).get()

    /** Mail's [messages] held back until the summary arrives; its tap opens the held notifications, listing them. */
    private fun openHeldNotificationsScreen(vararg messages: String = arrayOf("See you at 8")): ActivityController<BatchedNotificationsActivity> {
        val app = RuntimeEnvironment.getApplication()
        val posted = arrive(*messages)
        posted.allNotifications.single().contentIntent.send()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(BatchedNotificationsActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(BatchedNotificationsActivity::class.java, started).setup()
        await { "Ana" in texts(screen.get().window.decorView) }
        return screen
    }

    /** Mail's [messages] held back ([beforeSwitch] given the listener before the summary is on), then the batch time comes; the arrived summary is posted. */
    private fun arrive(vararg messages: String, group: String? = null, title: String? = "Ana", showWhen: Boolean = true, beforeSwitch: (dralalio.launcher.notification.NotificationListener) -> Unit = {}): ShadowNotificationManager {
        val app = RuntimeEnvironment.getApplication()
        val listener = BatchedNotificationsTest.connectWithMailBatched(beforeSwitch)
        val prefs = KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java)
        messages.forEachIndexed { i, message ->
            val notification = Notification.Builder(app, "chat").setContentTitle(title).setContentText(message).setAutoCancel(true).setGroup(group).setShowWhen(showWhen)
                .setContentIntent(PendingIntent.getActivity(app, i, Intent("org.example.mail.OPEN"), PendingIntent.FLAG_IMMUTABLE)).build()
            val sbn = StatusBarNotification("org.example.mail", "org.example.mail", 5 + i, null, 10001, 0, notification,
                Process.myUserHandle(), null, System.currentTimeMillis())
            shadowOf(listener).addActiveNotification(sbn)
            listener.onNotificationPosted(sbn, null)
        }
        ShadowLooper.idleMainLooper()

        // The batch time comes: the summary's snooze ends and the system posts it again.
        prefs.edit().putLong("dralalio.launcher.key.LAST_NOTIFICATION_BATCH_CHECK_TIME",
            System.currentTimeMillis() - 8 * 3600_000L).apply()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java))
        listener.onNotificationPosted(StatusBarNotification("dralalio.launcher", "dralalio.launcher", 0, null,
            Process.myUid(), 0, posted.allNotifications.single(), Process.myUserHandle(), null, System.currentTimeMillis()), null)
        await { posted.allNotifications.singleOrNull()?.contentIntent != null }
        return posted
    }

    /** The texts of the home list's rows, laid out once the posted changes are in. */
    private fun shownOnHome(home: HomeActivity): List<String> {
        val list = home.findViewById<RecyclerView>(R.id.recycler_view)
        ShadowLooper.idleMainLooper()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        ShadowLooper.idleMainLooper()
        return texts(list)
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    private fun recyclerView(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recyclerView(view.getChildAt(it)) }
        else -> null
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
