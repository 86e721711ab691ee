package dralalio.launcher.ui

import android.app.Notification
import android.app.PendingIntent
import android.app.RemoteInput
import android.content.Intent
import android.content.pm.LauncherApps
import android.widget.EditText
import android.os.Process
import android.os.UserHandle
import android.os.UserManager
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.launcher.MediaPlayerCardTest
import dralalio.launcher.R
import dralalio.launcher.notification.NotificationListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", application = HomeActivityTest.ReturningUserApplication::class)
class NotificationPreviewTest {

    /** The listener a test connected goes with the test, as a finished process's does: the next test's launcher finds none connected. */
    @After
    fun disconnectListener() {
        NotificationListener.refPreserve = null
    }

    /**
     * Notification previews: a notification an installed app posts while the launcher's listener is
     * connected shows under the app's row of the home list (its title and text); removed, the
     * preview goes.
     */
    @Test
    fun postedNotificationShowsUnderItsAppUntilRemoved() {
        val app = RuntimeEnvironment.getApplication()
        val activity = openHome()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val listener = connectedListener()
        val notification = Notification.Builder(app, "chat").setContentTitle("Ana").setContentText("See you at 8").setWhen(System.currentTimeMillis()).build()
        val sbn = StatusBarNotification(MAIL, MAIL, 5, null, 10001, 0, notification, Process.myUserHandle(), null, System.currentTimeMillis())
        listener.onNotificationPosted(sbn, null)

        // The preview row right under Mail's: app name and time, then the title and text.
        val texts = shown(list)
        val row = texts.indexOf("Mail")
        assertEquals(listOf("Mail", "Mail", " · "), texts.subList(row, row + 3))
        assertEquals(listOf("Ana", "See you at 8"), texts.subList(row + 4, row + 6))


        listener.onNotificationRemoved(sbn)
        assertFalse(shown(list).contains("Ana"))
    }

    /**
     * A notification of an app of the work profile only (one the launcher's own profile's package manager
     * does not know) shows under the app's row named by the app, as a personal app's is, not by its package.
     */
    @Test
    fun aWorkProfileOnlyAppsNotificationIsNamedByItsApp() {
        val app = RuntimeEnvironment.getApplication()
        val list = openHome().findViewById<RecyclerView>(R.id.recycler_view)
        val work = installWorkOnlyMail(list)
        val notification = Notification.Builder(app, "chat").setContentTitle("Ana").setWhen(System.currentTimeMillis()).build()
        connectedListener().onNotificationPosted(StatusBarNotification("org.example.workmail", "org.example.workmail", 5, null,
            10001, 0, notification, work, null, System.currentTimeMillis()), null)

        val texts = shown(list)
        assertEquals(listOf("Work Mail", "Work Mail", " · "), texts.subList(texts.indexOf("Work Mail"), texts.indexOf("Work Mail") + 3))
    }

    /** An app the user renamed (Mail to "Post", as its popup's title does) is named so in its notification's preview too, as its row above it is, not by the system's name. */
    @Test
    fun aRenamedAppsPreviewNamesItByItsNewName() {
        val context = RuntimeEnvironment.getApplication()
        val list = openHome().findViewById<RecyclerView>(R.id.recycler_view)
        val model = org.koin.java.KoinJavaComponent.get<app.launcher.LauncherModel>(app.launcher.MarkerInterface2::class.java)
        val mail = (list.adapter as app.launcher.LinkScreenOwner).items.filterIsInstance<app.launcher.HomeScreen.AppRow>().single { it.app.label == "Mail" }.app
        java.util.concurrent.CompletableFuture.runAsync { app.launcher.AppRepository.relabel(model, mail.itemKey.id, "Post") }.get()
        for (tries in 0 until 50) {
            if (shown(list).contains("Post")) break
            Thread.sleep(100)
        }
        post(connectedListener(), 5, Notification.Builder(context, "chat").setContentTitle("Ana").setWhen(System.currentTimeMillis()).build())

        val texts = shown(list)
        assertEquals(listOf("Post", "Post", " · "), texts.subList(texts.indexOf("Post"), texts.indexOf("Post") + 3))
    }

    /** A notification with a title but no text, or a text but no title, shows under its app without an empty line for the missing one. */
    @Test
    fun aPreviewWithoutTextOrTitleShowsNoEmptyLine() {
        val context = RuntimeEnvironment.getApplication()
        val list = openHome().findViewById<RecyclerView>(R.id.recycler_view)
        val listener = connectedListener()
        val titleOnly = post(listener, 5, Notification.Builder(context, "chat").setContentTitle("Ana").setWhen(System.currentTimeMillis()).build())
        shown(list)
        assertEquals(View.GONE, preview(list).findViewById<View>(R.id.content_text_view).visibility)
        listener.onNotificationRemoved(titleOnly)
        post(listener, 6, Notification.Builder(context, "chat").setContentText("See you at 8").setWhen(System.currentTimeMillis()).build())
        shown(list)
        assertEquals(View.GONE, preview(list).findViewById<View>(R.id.header_text_view).visibility)
    }

    /** Job 10: on Android 8 (API 27, whose ranking lacks isSuspended/getUserSentiment of API 28 and the smart replies and actions of API 29) and on Android 11 (API 30, lacking getConversationShortcutInfo of API 31) a posted notification shows under its app instead of crashing the listener. */
    @Test
    @Config(shadows = [Api27RankingShadow::class])
    fun onAndroid8And11APostedNotificationShowsUnderItsApp() {
        val list = openHome().findViewById<RecyclerView>(R.id.recycler_view)
        val listener = connectedListener()
        val sdk = android.os.Build.VERSION.SDK_INT
        for ((level, title) in listOf(27 to "Ana", 30 to "Bo")) {
            org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION::class.java, "SDK_INT", level)
            try {
                post(listener, level, Notification.Builder(RuntimeEnvironment.getApplication(), "chat").setContentTitle(title).setWhen(System.currentTimeMillis()).build())
            } finally {
                org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION::class.java, "SDK_INT", sdk)
            }
            assertTrue(shown(list).contains(title))
        }
    }

    /** A ranking as a device below Android 9 (10, 12) has it: the methods of API 28 (29, 31) do not exist there. */
    @org.robolectric.annotation.Implements(NotificationListenerService.Ranking::class)
    class Api27RankingShadow {
        private fun since(api: Int) { if (android.os.Build.VERSION.SDK_INT < api) throw NoSuchMethodError("API $api") }
        @org.robolectric.annotation.Implementation fun isSuspended(): Boolean = false.also { since(28) }
        @org.robolectric.annotation.Implementation fun getUserSentiment(): Int = 0.also { since(28) }
        @org.robolectric.annotation.Implementation fun getSmartReplies(): List<CharSequence> = emptyList<CharSequence>().also { since(29) }
        @org.robolectric.annotation.Implementation fun getSmartActions(): List<Notification.Action> = emptyList<Notification.Action>().also { since(29) }
        @org.robolectric.annotation.Implementation fun getConversationShortcutInfo(): android.content.pm.ShortcutInfo? = null.also { since(31) }
    }

    /** Installs "Work Mail" (org.example.workmail) in a work profile only (the launcher's own profile does not know it) and waits for its row in list. */
    private fun installWorkOnlyMail(list: RecyclerView): UserHandle {
        val app = RuntimeEnvironment.getApplication()
        val work = UserHandle.of(10)
        shadowOf(app.getSystemService(UserManager::class.java)).addUserProfile(work)
        HomeActivityTest.installPackages(app, "org.example.workmail=Work Mail", work)
        shadowOf(app.getSystemService(LauncherApps::class.java)).addApplicationInfo(work, "org.example.workmail",
            app.packageManager.getApplicationInfo("org.example.workmail", 0))
        shadowOf(app.packageManager).removePackage("org.example.workmail")
        app.sendBroadcast(Intent(Intent.ACTION_MANAGED_PROFILE_ADDED).putExtra(Intent.EXTRA_USER, work))
        for (tries in 0 until 50) {
            if (shown(list).contains("Work Mail")) break
            Thread.sleep(100)
        }
        return work
    }

    /** Job 10/27: in the popup of an app of the work profile only, a notification's app icon (beside its sender's picture) is named by the app, as its preview is, not by its package. */
    @Test
    fun aWorkProfileOnlyAppsIconInThePopupIsNamedByItsApp() {
        val app = RuntimeEnvironment.getApplication()
        val activity = openHome()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val work = installWorkOnlyMail(list)
        val picture = android.graphics.drawable.Icon.createWithBitmap(android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888))
        val notification = Notification.Builder(app, "chat").setContentTitle("Ana").setSmallIcon(android.R.drawable.ic_dialog_info).setLargeIcon(picture).build()
        val sbn = StatusBarNotification("org.example.workmail", "org.example.workmail", 5, null, 10001, 0, notification, work, null, System.currentTimeMillis())
        connectedListener().also { shadowOf(it).addActiveNotification(sbn) }.onNotificationPosted(sbn, null)
        shown(list)

        val popup = openPopup(activity, list, "Ana", "Work Mail")
        val row = (0 until popup.childCount).map { popup.getChildAt(it) }.single { (it.findViewById<View>(R.id.header_text_view) as? TextView)?.text == "Ana" }
        assertEquals("Work Mail", row.findViewById<View>(R.id.secondary_icon).contentDescription?.toString())
    }

    /**
     * A notification the system already shows when the launcher's listener connects (the listener
     * starts after the home screen) shows under its app's row as well.
     */
    @Test
    fun notificationShownBeforeTheListenerConnectsShowsUnderItsApp() {
        val app = RuntimeEnvironment.getApplication()
        val activity = openHome()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val listener = Robolectric.buildService(NotificationListener::class.java).create().get()
        val notification = Notification.Builder(app, "chat").setContentTitle("Ana").setContentText("See you at 8").build()
        shadowOf(listener).addActiveNotification(
            StatusBarNotification(MAIL, MAIL, 5, null, 10001, 0, notification, Process.myUserHandle(), null, System.currentTimeMillis()))

        listener.onListenerConnected()

        assertTrue(shown(list).contains("Ana"))
    }

    /**
     * A tap on the preview opens what the notification was posted for (its content intent); an
     * auto-cancel notification is then cancelled.
     */
    @Test
    fun tappingThePreviewOpensTheNotification() {
        val app = RuntimeEnvironment.getApplication()
        val activity = openHome()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val listener = connectedListener()
        val chat = PendingIntent.getActivity(app, 1, Intent().setClassName(MAIL, "$MAIL.Chat"), PendingIntent.FLAG_IMMUTABLE)
        val notification = Notification.Builder(app, "chat").setContentTitle("Ana").setContentText("See you at 8")
            .setContentIntent(chat).setAutoCancel(true).build()
        post(listener, 9, notification)
        shown(list)

        preview(list).performClick()

        assertEquals("$MAIL.Chat", shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(0, listener.activeNotifications.size)
    }

    /**
     * From Android 14 the screen a notification's intent opens starts only when its sender, the launcher in
     * front, grants it its own right to start screens (the posting app is in the background); without that the
     * system drops the start, so a tap on the preview opened nothing.
     */
    @Test
    fun tappingThePreviewLetsTheNotificationsScreenStartFromTheLauncher() {
        val app = RuntimeEnvironment.getApplication()
        val list = openHome().findViewById<RecyclerView>(R.id.recycler_view)
        val chat = PendingIntent.getActivity(app, 1, Intent().setClassName(MAIL, "$MAIL.Chat"), PendingIntent.FLAG_IMMUTABLE)
        post(connectedListener(), 9, Notification.Builder(app, "chat").setContentTitle("Ana").setContentIntent(chat).build())
        shown(list)

        preview(list).performClick()

        val options = shadowOf(app).nextStartedActivityForResult.options
        assertEquals(android.app.ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED,
            options?.let { android.app.ActivityOptions.fromBundle(it).pendingIntentBackgroundActivityStartMode })
    }

    /**
     * A preview swiped toward the start dismisses its notification (the listener cancels it) and,
     * once the system removes it, leaves; a swipe toward the end leaves it standing.
     */
    @Test
    fun swipingThePreviewAwayCancelsTheNotification() {
        val app = RuntimeEnvironment.getApplication()
        val activity = openHome()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val listener = connectedListener()
        val notification = Notification.Builder(app, "chat").setContentTitle("Ana").setContentText("See you at 8").build()
        val sbn = post(listener, 14, notification)
        shown(list)

        MediaPlayerCardTest.swipeRight(list, preview(list))
        assertEquals(1, listener.activeNotifications.size)
        MediaPlayerCardTest.swipeLeft(list, preview(list))

        assertEquals(0, listener.activeNotifications.size)
        listener.onNotificationRemoved(sbn)
        assertFalse(shown(list).contains("Ana"))
    }

    /**
     * Clear all in the app's notification popup cancels each of the app's notifications that the
     * launcher shows.
     */
    @Test
    fun clearAllInTheNotificationPopupCancelsTheAppsNotifications() {
        val activity = openHome()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val listener = connectedListener()
        postWithReply(listener, 10, "Ana")
        postWithReply(listener, 11, "Ben")
        shown(list)

        openPopup(activity, list, "Ben")
        val clearAll = activity.findViewById<View>(R.id.clear_all_view)
        assertEquals(View.VISIBLE, clearAll.visibility)
        clearAll.performClick()

        assertEquals(0, listener.activeNotifications.size)
    }

    /** Job 10: the popup of an app whose one notification is ongoing (it can't be cleared) offers no Clear all, which would clear nothing. */
    @Test
    fun thePopupOfAnAppsOngoingNotificationOffersNoClearAll() {
        val app = RuntimeEnvironment.getApplication()
        val activity = openHome()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        post(connectedListener(), 4, Notification.Builder(app, "chat").setContentTitle("Ana").setOngoing(true).build())
        shown(list)

        openPopup(activity, list, "Ana")
        assertEquals(View.GONE, activity.findViewById<View>(R.id.clear_all_view).visibility)
    }

    /**
     * One of a group's notifications swiped off the app's popup is cancelled alone: the group's
     * summary stays while another of its notifications is shown (cancelled, the summary would take
     * them all out of the shade).
     */
    @Test
    fun swipingOneOfAGroupsNotificationsInThePopupKeepsItsSummary() {
        val app = RuntimeEnvironment.getApplication()
        val activity = openHome()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val listener = connectedListener()
        post(listener, 1, Notification.Builder(app, "chat").setContentTitle("Ana").setGroup("chats").build())
        post(listener, 2, Notification.Builder(app, "chat").setContentTitle("Ben").setGroup("chats").build())
        post(listener, 3, Notification.Builder(app, "chat").setContentTitle("2 new").setGroup("chats").setGroupSummary(true).build())
        shown(list)

        val popup = openPopup(activity, list, "Ana")
        val swipe = (0 until popup.itemDecorationCount).map { popup.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(swipe) as ItemTouchHelper.Callback
        callback.onSwiped((0 until popup.childCount).map { popup.getChildViewHolder(popup.getChildAt(it)) }
            .single { (it.itemView.findViewById<View>(R.id.header_text_view) as? TextView)?.text == "Ana" }, ItemTouchHelper.LEFT)

        assertEquals(listOf(2, 3), listener.activeNotifications.map { it.id }.sorted())
    }

    /**
     * Job 10: the app's last notification swiped off its popup closes the popup once the system removes it, as Clear all
     * does, instead of leaving an empty popup (the app's name alone) open over the home.
     */
    @Test
    fun swipingThePopupsLastNotificationAwayClosesIt() {
        val activity = openHome()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val listener = connectedListener()
        postWithReply(listener, 6, "Ana")
        val sbn = listener.activeNotifications.single()
        shown(list)
        val popup = openPopup(activity, list, "Ana")
        MediaPlayerCardTest.swipeRight(popup, (0 until popup.childCount).map { popup.getChildAt(it) }
            .single { (it.findViewById<View>(R.id.header_text_view) as? TextView)?.text == "Ana" })
        listener.onNotificationRemoved(sbn)
        for (tries in 0 until 10) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            Thread.sleep(100)
        }

        assertFalse(popup.isShown)
    }

    /**
     * Job 10: an ongoing notification (it can't be cleared) swiped in the app's popup comes back into its place, as a
     * refused home preview does, instead of staying swiped off the popup while it is still shown (the list drawn as it is swiped).
     */
    @Test
    fun anOngoingNotificationSwipedInThePopupComesBack() {
        val app = RuntimeEnvironment.getApplication()
        val activity = openHome()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val listener = connectedListener()
        post(listener, 4, Notification.Builder(app, "chat").setContentTitle("Ana").setOngoing(true).build())
        postWithReply(listener, 7, "Ben")
        shown(list)
        val popup = openPopup(activity, list, "Ana")
        fun ana() = (0 until popup.childCount).map { popup.getChildAt(it) }.single { (it.findViewById<View>(R.id.header_text_view) as? TextView)?.text == "Ana" }
        val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 2000, android.graphics.Bitmap.Config.ARGB_8888))
        val y = ana().let { (it.top + it.bottom) / 2f }
        for ((time, x) in listOf(0 to 100f, 20 to 200f, 40 to 1000f, 60 to 1000f)) {
            val action = if (time == 0) android.view.MotionEvent.ACTION_DOWN else if (time == 60) android.view.MotionEvent.ACTION_UP else android.view.MotionEvent.ACTION_MOVE
            popup.dispatchTouchEvent(android.view.MotionEvent.obtain(0, time.toLong(), action, x, y, 0))
            popup.draw(canvas)
        }
        for (tries in 0 until 20) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            popup.draw(canvas)
        }

        assertEquals(2, listener.activeNotifications.size)
        assertEquals(0f, ana().translationX)
    }

    /** A notification swiped off Maps' popup, opened after Mail's was closed, is Maps' one: Mail's notification stays. */
    @Test
    fun aNotificationSwipedOffAPopupOpenedAfterAnotherAppsIsItsOwn() {
        val activity = openHome()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val listener = connectedListener()
        val popup = mapsPopupAfterMails(activity, list, listener) {}
        MediaPlayerCardTest.swipeRight(popup, (0 until popup.childCount).map { popup.getChildAt(it) }
            .single { (it.findViewById<View>(R.id.header_text_view) as? TextView)?.text == "Ben" })

        assertEquals(listOf(6), listener.activeNotifications.map { it.id })
    }

    /** A tap on one of the notifications the app's popup lists (each showing its text) opens what it was posted for. */
    @Test
    fun tapOnANotificationInThePopupOpensIt() {
        val app = RuntimeEnvironment.getApplication()
        val activity = openHome()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val listener = connectedListener()
        postWithReply(listener, 12, "Ana")
        postWithReply(listener, 13, "Ben")
        shown(list)

        val popup = openPopup(activity, list, "Ben")
        assertTrue("See you at 8" in shown(popup))
        (0 until popup.childCount).map { popup.getChildAt(it) }
            .single { (it.findViewById<View>(R.id.header_text_view) as? TextView)?.text == "Ben" }.performClick()

        assertEquals("Ben", shadowOf(app).nextStartedActivity.getStringExtra("chat"))
    }

    /** Job 10: a notification whose reply action has no intent (the platform allows one) opens its popup, without a reply field, instead of crashing the launcher. */
    @Test
    fun aReplyActionWithoutAnIntentOpensThePopupWithoutAReplyField() {
        val app = RuntimeEnvironment.getApplication()
        val activity = openHome()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val reply = Notification.Action.Builder(null, "Reply", null).addRemoteInput(RemoteInput.Builder("reply_text").build()).build()
        post(connectedListener(), 14, Notification.Builder(app, "chat").setContentTitle("Ana").setContentText("See you at 8").addAction(reply).build())
        shown(list)

        assertTrue("See you at 8" in shown(openPopup(activity, list, "Ana")))
        assertFalse(activity.findViewById<View>(R.id.reply_group)?.visibility == View.VISIBLE)
    }

    /** Job 10: a tap beside the notification popup closes it and opens nothing, instead of opening the app whose row is under the tap while the popup stays. */
    @Test
    fun aTapBesideTheNotificationPopupClosesItAndOpensNothingUnderIt() {
        val activity = openHome()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        postWithReply(connectedListener(), 15, "Ana")
        shown(list)
        val popup = openPopup(activity, list, "Ana")
        val notes = (0 until list.childCount).map { list.getChildAt(it) }.first { "Notes" in ArrayList<String>().also { texts -> HomeActivityTest.collectTexts(it, texts) } }
        val root = activity.findViewById<ViewGroup>(R.id.root_view)
        val y = notes.top + notes.height / 2f
        val time = android.os.SystemClock.uptimeMillis()
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, 20f, y, 0))
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, 20f, y, 0))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertFalse(popup.isShown)
    }

    /** The app's notification popup, closed with its Dismiss, opens again from the preview's arrow. */
    @Test
    fun theNotificationPopupOpensAgainAfterItsDismiss() {
        val activity = openHome()

        assertTrue(openPopupAgain(activity).isShown)
    }

    /**
     * Job 13: the look page's "Icon size" (150 %) reaches the app's row of its notification popup, drawn at the popup's
     * icon size (six sevenths of the home list's icons, IconSizeManager), instead of the popup tile's fixed size.
     */
    @Test
    fun thePopupsAppRowTakesTheIconSize() {
        val activity = openHome()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        org.koin.java.KoinJavaComponent.get<android.content.SharedPreferences>(android.content.SharedPreferences::class.java)
            .edit().putInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 150).apply()
        postWithReply(connectedListener(), 15, "Ana")
        shown(list)
        val home = (0 until list.childCount).map { list.getChildAt(it) }
            .single { list.getChildViewHolder(it).itemViewType == 0 && (it.findViewById<TextView>(R.id.header_text_view)?.text == "Mail") }
        val popup = openPopup(activity, list, "Ana")
        val row = (0 until popup.childCount).map { popup.getChildAt(it) }.single { popup.getChildViewHolder(it).itemViewType == app.launcher.ItemModel.VIEW_TYPE }
        assertEquals(Math.round(home.findViewById<View>(R.id.icon_image_view).layoutParams.width * 6f / 7f), row.findViewById<View>(R.id.icon_image_view).layoutParams.width)
    }

    /** Ana's notification popup on the home, opened from its preview, closed with its Dismiss and opened again. */
    private fun openPopupAgain(activity: HomeActivity): View {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        postWithReply(connectedListener(), 15, "Ana")
        shown(list)
        openPopup(activity, list, "Ana")
        activity.findViewById<View>(R.id.dismiss_view).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return openPopup(activity, list, "Ana")
    }

    /**
     * In a right-to-left language the app's notification popup opened again stands at the left edge, beside the
     * preview's arrow there, as it did the first time, instead of at the right edge across the screen from it.
     */
    @Test
    @Config(qualifiers = "ar-rEG-ldrtl-w360dp-h720dp-xhdpi")
    fun rightToLeftThePopupOpensAgainBesideThePreviewsArrow() {
        val activity = openHome()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        openPopupAgain(activity)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        val arrow = IntArray(2).also { (0 until list.childCount).mapNotNull { i -> list.getChildAt(i).findViewById<View>(R.id.expand_button) }.single().getLocationOnScreen(it) }
        assertTrue(arrow[0] < activity.findViewById<View>(R.id.root_view).width / 2)
        assertEquals(0, IntArray(2).also { activity.findViewById<View>(R.id.popup_container).getLocationOnScreen(it) }[0])
    }

    /**
     * Under the status bar the home shows (its root the bar's height below the screen's top), the app's notification
     * popup stands beside the preview's arrow, its middle level with the arrow's, instead of the bar's height below it.
     */
    @Test
    fun underTheStatusBarThePopupStandsBesideThePreviewsArrow() {
        val activity = openHome()
        val window = activity.window.decorView
        window.dispatchApplyWindowInsets(androidx.core.view.WindowInsetsCompat.Builder().setInsets(
            androidx.core.view.WindowInsetsCompat.Type.statusBars(), androidx.core.graphics.Insets.of(0, 48, 0, 0)).build().toWindowInsets())
        window.requestLayout()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        postWithReply(connectedListener(), 15, "Ana")
        shown(list)
        openPopup(activity, list, "Ana")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        val arrow = preview(list).findViewById<View>(R.id.expand_button)
        val box = activity.findViewById<View>(R.id.popup_container)
        val middle = { view: View -> IntArray(2).also { view.getLocationOnScreen(it) }[1] + view.height / 2f }
        assertEquals(middle(arrow), middle(box), 1f)
    }

    /**
     * A group's lone notification, its summary posted too (as messaging apps do): the app's popup lists
     * the notification alone, with the reply field a lone one gets, not the summary beside it.
     */
    @Test
    fun thePopupOfAGroupsLoneNotificationLeavesItsSummaryOut() {
        val app = RuntimeEnvironment.getApplication()
        val activity = openHome()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val listener = connectedListener()
        postWithReply(listener, 1, "Ana", group = "chats")
        post(listener, 2, Notification.Builder(app, "chat").setContentText("1 new message").setGroup("chats").setGroupSummary(true).build())
        shown(list)

        val popup = openPopup(activity, list, "Ana")
        awaitReplyField(activity)
        assertFalse(shown(popup).contains("1 new message"))
    }

    /**
     * Job 10: in an app's notification popup, a chat message from a sender who has no picture (most chat apps give none)
     * shows the sender's initial on a colour (the first commit's BadgeFactory) beside it, not an empty space.
     */
    @Test
    fun aChatSenderWithoutAPictureShowsTheirInitialInThePopup() {
        val app = RuntimeEnvironment.getApplication()
        val activity = openHome()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val style = Notification.MessagingStyle(android.app.Person.Builder().setName("Me").build())
            .addMessage("See you at 8", System.currentTimeMillis(), android.app.Person.Builder().setName("Ana").build())
        post(connectedListener(), 5, Notification.Builder(app, "chat").setStyle(style).build())
        shown(list)

        val popup = openPopup(activity, list, "See you at 8")
        val message = popup.findViewById<ViewGroup>(R.id.conversation_group).getChildAt(0)
        assertEquals("A", (message.findViewById<android.widget.ImageView>(R.id.icon_image_view).drawable as? app.launcher.RenderStyle)?.text)
    }

    /**
     * Job 10: once the notification popup's list is scrolled away from its top, the popup's scroll
     * indicator shows (ScrollSelectionListener selects it while the list can scroll up), and it goes
     * again back at the top.
     */
    @Test
    fun theNotificationPopupsScrollIndicatorShowsOnceItsListIsScrolled() {
        val activity = openHome()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val listener = connectedListener()
        for (id in 20 until 34) postWithReply(listener, id, "Sender $id")
        shown(list)
        val popup = openPopup(activity, list, "Sender 20")
        popup.requestLayout()
        ShadowLooper.idleMainLooper()
        val indicator = activity.findViewById<View>(R.id.popup_scroll_indicator)
        fun shows() = ((indicator.background?.current as? android.graphics.drawable.ColorDrawable)?.alpha ?: 0) > 0

        popup.scrollBy(0, 1)
        popup.scrollBy(0, 300)
        ShadowLooper.idleMainLooper()
        assertTrue(popup.canScrollVertically(-1) && indicator.isSelected)
        assertTrue(shows())
        popup.scrollBy(0, -10000)
        ShadowLooper.idleMainLooper()
        assertFalse(shows())
    }

    /** With Ana's notification in Mail and Ben's in Maps, opens Mail's popup, does [inMails] there, closes it and opens Maps'. */
    private fun mapsPopupAfterMails(activity: HomeActivity, list: RecyclerView, listener: NotificationListener, inMails: () -> Unit): RecyclerView {
        postWithReply(listener, 6, "Ana")
        postWithReply(listener, 7, "Ben", "org.example.maps")
        shown(list)
        openPopup(activity, list, "Ana")
        inMails()
        activity.findViewById<View>(R.id.dismiss_view).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return openPopup(activity, list, "Ben", "Maps")
    }

    /** Opens [app]'s notification popup from its preview's arrow, once it lists [sender]'s notification. */
    private fun openPopup(activity: HomeActivity, list: RecyclerView, sender: String, app: String = "Mail"): RecyclerView {
        (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.expand_button) != null }
            .single { app in ArrayList<String>().also { texts -> HomeActivityTest.collectTexts(it, texts) } }.findViewById<View>(R.id.expand_button).performClick()
        for (tries in 0 until 50) {
            ShadowLooper.idleMainLooper()
            val popup = activity.findViewById<RecyclerView>(R.id.popup_recycler_view)
            if (popup != null && popup.isShown && shown(popup).contains(sender)) return popup
            Thread.sleep(100)
        }
        throw AssertionError("no popup with $sender")
    }

    /** A reply typed in Mail's popup and left unsent stays Mail's draft: Maps' popup opens its reply field empty. */
    @Test
    fun aReplyDraftLeftInOneAppsPopupIsNotOfferedInAnothers() {
        val activity = openHome()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        mapsPopupAfterMails(activity, list, connectedListener()) { awaitReplyField(activity).setText("On my way") }
        assertEquals("", awaitReplyField(activity).text.toString())
    }

    /** A reply draft the user deleted in Mail's popup stays deleted: the popup opened again shows its reply field empty. */
    @Test
    fun aReplyDraftDeletedInThePopupDoesNotComeBack() {
        val activity = openHome()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        leaveADraftInAnasPopup(activity, list)
        openPopup(activity, list, "Ana")
        awaitReplyField(activity).setText("")
        activity.findViewById<View>(R.id.dismiss_view).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        openPopup(activity, list, "Ana")
        assertEquals("", awaitReplyField(activity).text.toString())
    }

    /** A reply typed in Mail's popup and left unsent is still Mail's draft once the home is made again (a theme applied, dark mode, a turn). */
    @Test
    fun aReplyDraftLeftInThePopupOutlivesTheHomeMadeAgain() {
        val home = homeWithAReplyTypedInMailsPopup()
        home.get().findViewById<View>(R.id.dismiss_view).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        assertTheDraftOutlivesTheHomeMadeAgain(home)
    }

    /** Job 10: a reply typed in Mail's popup, still open as the home is made again (a turn, a theme applied), is still Mail's draft in the new home's popup. */
    @Test
    fun aReplyDraftInThePopupOpenAsTheHomeIsMadeAgainIsKept() {
        val home = homeWithAReplyTypedInMailsPopup()

        assertTheDraftOutlivesTheHomeMadeAgain(home)
    }

    /** Job 10: a reply left unsent in Mail's popup more than ten minutes ago is forgotten: the popup opened again shows its reply field empty. */
    @Test
    fun aReplyDraftLeftMoreThanTenMinutesAgoIsForgotten() {
        val activity = openHome()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        leaveADraftInAnasPopup(activity, list)
        // Eleven minutes on: the draft as typed that long ago.
        val popups = activity.registry.rootScreen.notificationPopups.host
        popups.draft = popups.draft!!.copy(time = popups.draft!!.time - 11 * 60_000)

        openPopup(activity, list, "Ana")
        assertEquals("", awaitReplyField(activity).text.toString())
    }

    /** Ana's notification with a reply action in Mail's popup, "On my way" typed in its reply field and the popup closed. */
    private fun leaveADraftInAnasPopup(activity: HomeActivity, list: RecyclerView) {
        postWithReply(connectedListener(), 8, "Ana")
        shown(list)
        openPopup(activity, list, "Ana")
        awaitReplyField(activity).setText("On my way")
        activity.findViewById<View>(R.id.dismiss_view).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /** A home whose Mail popup (a notification from Ana with a reply action) shows "On my way" typed in its reply field. */
    private fun homeWithAReplyTypedInMailsPopup(): org.robolectric.android.controller.ActivityController<HomeActivity> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        for (tries in 0 until 50) {
            if (shown(home.get().findViewById(R.id.recycler_view)).contains("Mail")) break
            Thread.sleep(100)
        }
        postWithReply(connectedListener(), 8, "Ana")
        openPopup(home.get(), home.get().findViewById<RecyclerView>(R.id.recycler_view).also { shown(it) }, "Ana")
        awaitReplyField(home.get()).setText("On my way")
        return home
    }

    /** Makes home again (a turn, a theme applied) and finds "On my way" in its Mail popup's reply field. */
    private fun assertTheDraftOutlivesTheHomeMadeAgain(home: org.robolectric.android.controller.ActivityController<HomeActivity>) {
        home.recreate()
        openPopup(home.get(), home.get().findViewById<RecyclerView>(R.id.recycler_view).also { shown(it) }, "Ana")
        assertEquals("On my way", awaitReplyField(home.get()).text.toString())
    }

    /** The open popup's reply field, once it shows. */
    private fun awaitReplyField(activity: HomeActivity): EditText {
        for (tries in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (activity.findViewById<View>(R.id.reply_group)?.visibility == View.VISIBLE) break
            Thread.sleep(100)
        }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.reply_group).visibility)
        return activity.findViewById(R.id.reply_edit_text)
    }

    /**
     * Quick reply: the preview's arrow opens the app's notification popup, whose reply field sends
     * the text typed through the notification's reply action (its RemoteInput).
     */
    @Test
    fun replyFromTheNotificationPopupFiresTheReplyAction() {
        val app = RuntimeEnvironment.getApplication()
        val activity = openHome()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val listener = connectedListener()
        postWithReply(listener, 6, "Ana")
        shown(list)

        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.expand_button) }.single().performClick()
        var field: EditText? = null
        for (tries in 0 until 50) {
            ShadowLooper.idleMainLooper()
            field = activity.findViewById(R.id.reply_edit_text)
            if (field != null && activity.findViewById<View>(R.id.reply_group).visibility == View.VISIBLE) break
            Thread.sleep(100)
        }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.reply_group).visibility)
        field!!.setText("On my way")
        activity.findViewById<View>(R.id.reply_send_button).performClick()
        ShadowLooper.idleMainLooper()

        val sent = shadowOf(app).broadcastIntents.last { it.action == "org.example.mail.REPLY" }
        assertEquals("On my way", RemoteInput.getResultsFromIntent(sent)!!.getCharSequence("reply_text").toString())
    }

    /**
     * Quick reply with the keyboard's action key: the reply field asks the keyboard for its Send key
     * (not a new line's Enter), whose action sends the typed text through the notification's reply action.
     */
    @Test
    fun theKeyboardsSendKeyInThePopupsReplyFieldSendsTheReply() {
        val app = RuntimeEnvironment.getApplication()
        val activity = openHome()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        postWithReply(connectedListener(), 6, "Ana")
        shown(list)
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.expand_button) }.single().performClick()
        val field = awaitReplyField(activity)
        field.setText("On my way")
        // The keyboard shows the field's action key unless the field asks for Enter, which types a new line.
        val info = EditorInfo()
        val connection = field.onCreateInputConnection(info)
        if (info.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION != 0) connection.commitText("\n", 1)
        else connection.performEditorAction(info.imeOptions and EditorInfo.IME_MASK_ACTION)
        ShadowLooper.idleMainLooper()

        val sent = shadowOf(app).broadcastIntents.lastOrNull { it.action == "org.example.mail.REPLY" }
        assertEquals("On my way", sent?.let { RemoteInput.getResultsFromIntent(it)!!.getCharSequence("reply_text").toString() })
    }

    /**
     * Quick reply once the app is gone: its reply action's intent cancelled (the app uninstalled
     * with its popup open), sending from the reply field tells the app is not available instead of
     * crashing the launcher.
     */
    @Test
    fun replyToAnUninstalledAppsNotificationTellsItIsNotAvailable() {
        val app = RuntimeEnvironment.getApplication()
        val activity = openHome()
        val listener = connectedListener()
        postWithReply(listener, 9, "Ana")
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        shown(list)
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.expand_button) }.single().performClick()
        for (tries in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (activity.findViewById<View>(R.id.reply_group)?.visibility == View.VISIBLE) break
            Thread.sleep(100)
        }
        shadowOf(app.packageManager).removePackage(MAIL)
        listener.activeNotifications.single().notification.actions[0].actionIntent.cancel()

        activity.findViewById<EditText>(R.id.reply_edit_text).setText("On my way")
        activity.findViewById<View>(R.id.reply_send_button).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(app.getString(R.string.error_app_not_available), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    /**
     * Quick reply with several notifications: the app's popup shows each in full with its reply
     * chip; one's chip narrows the popup to that notification with the reply field open, and its
     * reply action gets the text sent.
     */
    @Test
    fun replyChipOfOneOfSeveralNotificationsAnswersThatOne() {
        val app = RuntimeEnvironment.getApplication()
        val activity = openHome()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val listener = connectedListener()
        postWithReply(listener, 7, "Ana")
        postWithReply(listener, 8, "Ben")
        shown(list)

        val popup = openPopup(activity, list, "Ben")
        val row = (0 until popup.childCount).map { popup.getChildAt(it) }.single { (it.findViewById<View>(R.id.header_text_view) as? TextView)?.text == "Ben" }
        val chip = row.findViewById<ViewGroup>(R.id.reply_chips).getChildAt(0)
        assertEquals("Reply", (chip as TextView).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.reply_group).visibility)
        chip.performClick()
        awaitReplyField(activity)
        // The popup narrows to the answered notification in the background.
        for (tries in 0 until 50) if (shown(activity.findViewById(R.id.popup_recycler_view)).contains("Ana")) Thread.sleep(100) else break
        assertFalse(shown(activity.findViewById(R.id.popup_recycler_view)).contains("Ana"))
        activity.findViewById<EditText>(R.id.reply_edit_text).setText("On my way")
        activity.findViewById<View>(R.id.reply_send_button).performClick()
        ShadowLooper.idleMainLooper()

        val sent = shadowOf(app).broadcastIntents.last { it.action == "org.example.mail.REPLY" }
        assertEquals("Ben", sent.getStringExtra("to"))
        assertEquals("On my way", RemoteInput.getResultsFromIntent(sent)!!.getCharSequence("reply_text").toString())
    }

    /**
     * The popup narrowed to one notification by its reply chip stays beside the app's row, its middle where it was,
     * instead of jumping to the top of the screen once its move there ended.
     */
    @Test
    fun thePopupNarrowedByAReplyChipStaysBesideItsApp() {
        val activity = openHome()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val listener = connectedListener()
        postWithReply(listener, 7, "Ana")
        postWithReply(listener, 8, "Ben")
        postWithReply(listener, 9, "Cid")
        shown(list)
        val popup = openPopup(activity, list, "Ben")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val box = activity.findViewById<View>(R.id.popup_container)
        val middle = box.y + box.height / 2f

        val row = (0 until popup.childCount).map { popup.getChildAt(it) }.single { (it.findViewById<View>(R.id.header_text_view) as? TextView)?.text == "Ben" }
        row.findViewById<ViewGroup>(R.id.reply_chips).getChildAt(0).performClick()
        awaitReplyField(activity)
        for (tries in 0 until 50) if (shown(popup).contains("Ana")) Thread.sleep(100) else break
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(middle, box.y + box.height / 2f, 1f)
    }

    /** The preview's time follows the clock: at a minute's tick a time it told as "in 1m" that has come reads "now". */
    @Test
    fun thePreviewsTimeFollowsTheClock() {
        val app = RuntimeEnvironment.getApplication()
        val list = openHome().findViewById<RecyclerView>(R.id.recycler_view)
        val at = System.currentTimeMillis() + 63_000
        post(connectedListener(), 5, Notification.Builder(app, "chat").setContentTitle("Ana").setWhen(at).build())
        assertTrue(shown(list).contains("in 1m"))
        Thread.sleep(maxOf(0, at - 59_900 - System.currentTimeMillis()))
        app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        assertTrue(shown(list).contains("now"))
    }

    /** A past time's preview follows the clock too: "now" for a notification posted 55 s ago reads "1m" at the first tick once it is a minute old. */
    @Test
    fun aPastPreviewsTimeTurnsOnceItIsAMinuteOld() = assertPreviewTurns(55_000, "now", "1m")

    /** A time years ago turns as it grows a year older: "1y" for a notification posted 5 s short of two of the formatter's years ago reads "2y" at the first tick once it is. */
    @Test
    fun aPastPreviewsYearsTurnOnceItIsAYearOlder() = assertPreviewTurns(2 * 31_449_600_000L - 5_000, "1y", "2y")

    /** A preview of a notification posted [ago] ms ago reads [before], then [after] as the clock ticks (every 0.1 s here, 10 s at most). */
    private fun assertPreviewTurns(ago: Long, before: String, after: String) {
        val app = RuntimeEnvironment.getApplication()
        val list = openHome().findViewById<RecyclerView>(R.id.recycler_view)
        post(connectedListener(), 5, Notification.Builder(app, "chat").setContentTitle("Ana").setWhen(System.currentTimeMillis() - ago).build())
        var texts = shown(list)
        assertTrue(texts.toString(), texts.contains(before))
        for (tries in 0 until 100) {
            if (texts.contains(after)) break
            Thread.sleep(100)
            app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
            texts = shown(list)
        }
        assertTrue(texts.toString(), texts.contains(after))
    }

    /** A time days ago turns with the calendar day: "1d" for a notification posted 36 h ago reads "2d" once local midnight has passed (the device's zone is set where it is 6 s away). */
    @Test
    fun aPreviewsDaysTurnAtMidnight() {
        val app = RuntimeEnvironment.getApplication()
        val list = openHome().findViewById<RecyclerView>(R.id.recycler_view)
        val zone = java.util.TimeZone.getDefault()
        try {
            val midnight = System.currentTimeMillis() / 1000 * 1000 + 6_000
            val offset = Math.floorMod(-midnight, 86_400_000L).let { if (it > 50_400_000) it - 86_400_000 else it } / 1000
            java.util.TimeZone.setDefault(java.util.SimpleTimeZone(offset.toInt() * 1000, java.time.ZoneOffset.ofTotalSeconds(offset.toInt()).id.let { if (it == "Z") "GMT" else "GMT$it" }))
            post(connectedListener(), 5, Notification.Builder(app, "chat").setContentTitle("Ana").setWhen(midnight - 6_000 - 36 * 3_600_000L).build())
            var texts = shown(list)
            assertTrue(texts.toString(), texts.contains("1d"))
            // The clock ticks (every 0.1 s here, 15 s at most) until the preview reads the new day's count.
            for (tries in 0 until 150) {
                if (texts.contains("2d")) break
                Thread.sleep(100)
                app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
                texts = shown(list)
            }
            assertTrue(texts.toString(), texts.contains("2d"))
        } finally {
            java.util.TimeZone.setDefault(zone)
        }
    }

    /**
     * After a time zone change (the phone carried two hours east, where midnight has passed) a notification posted 40 h
     * ago, on the day before yesterday there, reads "2d" at once, instead of the old zone's "1d" until that zone's midnight.
     */
    @Test
    fun aPreviewsDaysFollowAZoneChange() {
        val app = RuntimeEnvironment.getApplication()
        val list = openHome().findViewById<RecyclerView>(R.id.recycler_view)
        val zone = java.util.TimeZone.getDefault()
        try {
            val now = System.currentTimeMillis()
            // The zone where it is now 23:00, and the one two hours east of it, where it is 1:00 of the next day.
            val offset = ((Math.floorMod(23 * 3_600_000L - now, 86_400_000L) + 43_200_000L) % 86_400_000L - 43_200_000L) / 60_000 * 60_000
            val zoneAt = { millis: Long -> java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofTotalSeconds((millis / 1000).toInt()).let { if (it.totalSeconds == 0) "GMT" else "GMT" + it.id }) }
            java.util.TimeZone.setDefault(zoneAt(offset))
            post(connectedListener(), 5, Notification.Builder(app, "chat").setContentTitle("Ana").setWhen(now - 40 * 3_600_000L).build())
            val before = shown(list)
            assertTrue(before.toString(), before.contains("1d"))
            java.util.TimeZone.setDefault(zoneAt(offset + 7_200_000))
            app.sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED).putExtra("time-zone", java.util.TimeZone.getDefault().id))
            val texts = shown(list)
            assertTrue(texts.toString(), texts.contains("2d"))
        } finally {
            java.util.TimeZone.setDefault(zone)
        }
    }

    /** Of an app's two notifications the preview shows the newer, not the older one the system ranks below it (its rank is no priority). */
    @Test
    fun thePreviewShowsTheNewerNotificationWhateverItsSystemRank() {
        val app = RuntimeEnvironment.getApplication()
        val list = openHome().findViewById<RecyclerView>(R.id.recycler_view)
        val listener = connectedListener()
        val posted = listOf("Ana", "Bo").mapIndexed { id, title -> StatusBarNotification(MAIL, MAIL, id, null, 10001, 0,
            Notification.Builder(app, "chat").setContentTitle(title).setWhen(System.currentTimeMillis() - id * 60_000L).build(), Process.myUserHandle(), null, 0) }
        val ranks = NotificationListenerService.RankingMap(posted.mapIndexed { rank, sbn -> NotificationListenerService.Ranking().also { ranking ->
            for ((field, value) in listOf("mKey" to sbn.key, "mRank" to rank)) NotificationListenerService.Ranking::class.java.getDeclaredField(field).apply { isAccessible = true }.set(ranking, value)
        } }.toTypedArray())
        posted.forEach { shadowOf(listener).addActiveNotification(it); listener.onNotificationPosted(it, ranks) }
        assertTrue(shown(list).contains("Ana"))
        assertFalse(shown(list).contains("Bo"))
    }

    /** A group's summary (it carries no text of its own) posted after its notification: the preview keeps showing the notification, not an empty summary. */
    @Test
    fun aGroupsSummaryPostedAfterItsNotificationLeavesThePreviewShowingIt() {
        val app = RuntimeEnvironment.getApplication()
        val list = openHome().findViewById<RecyclerView>(R.id.recycler_view)
        val listener = connectedListener()
        val now = System.currentTimeMillis()
        post(listener, 1, Notification.Builder(app, "chat").setContentTitle("Ana").setContentText("See you at 8").setGroup("chats").setWhen(now - 60_000).build())
        post(listener, 2, Notification.Builder(app, "chat").setGroup("chats").setGroupSummary(true).setWhen(now).build())
        assertTrue(shown(list).containsAll(listOf("Ana", "See you at 8")))
    }

    /** Notification access turned off (the system unbinds the listener and destroys it): the previews it showed go. */
    @Test
    fun turningNotificationAccessOffTakesThePreviewAway() {
        val app = RuntimeEnvironment.getApplication()
        val list = openHome().findViewById<RecyclerView>(R.id.recycler_view)
        val service = Robolectric.buildService(NotificationListener::class.java).create()
        service.get().onListenerConnected()
        post(service.get(), 5, Notification.Builder(app, "chat").setContentTitle("Ana").build())
        assertTrue(shown(list).contains("Ana"))
        service.destroy()
        assertFalse(shown(list).contains("Ana"))
    }

    /**
     * Below Android 13 (FeatureFlags.enabled off, set here as such a phone reads it) an app's notification popup, each load
     * of which has the listener reload the app's notifications (PopupManager.applyItems), settles once open: the home list
     * and the popup are told of Mail's notifications a few times, not over and over while it stays open.
     */
    @Test
    fun anAppsNotificationPopupBelowAndroid13SettlesOnceOpen() {
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        val flag = app.launcher.FeatureFlags::class.java.getField("enabled")
        val activity = openHome()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        postWithReply(connectedListener(), 16, "Ana")
        shown(list)
        var told = 0
        val dots = org.koin.java.KoinJavaComponent.get<app.launcher.DeviceStateProvider>(app.launcher.DeviceStateProvider::class.java) as app.launcher.BadgeSetting
        dots.listeners.addListener(object : app.launcher.NotificationUpdateListener {
            override fun onItemChanged(event: Int, notification: app.launcher.NotificationItem) {}
            override fun onNotificationUpdated(appTarget: app.launcher.AppTarget, updateInfo: app.launcher.UpdateInfo, isInitial: Boolean) { told++ }
        })
        unsafe.putBoolean(unsafe.staticFieldBase(flag), unsafe.staticFieldOffset(flag), false)
        try {
            preview(list).findViewById<View>(R.id.expand_button).performClick()
            val looper = shadowOf(android.os.Looper.getMainLooper())
            for (tries in 0 until 30) {
                for (step in 0 until 200) if (!looper.isIdle) looper.runOneTask()
                Thread.sleep(100)
            }
        } finally {
            unsafe.putBoolean(unsafe.staticFieldBase(flag), unsafe.staticFieldOffset(flag), true)
        }
        assertTrue(activity.findViewById<RecyclerView>(R.id.popup_recycler_view).isShown)
        assertTrue("told $told times", told < 10)
    }

    /** The home screen, once its list shows Mail's row. */
    private fun openHome(): HomeActivity {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        for (tries in 0 until 50) {
            if (shown(list).contains("Mail")) break
            Thread.sleep(100)
        }
        return activity
    }

    /** Mail's (or [packageName]'s) notification [id] from [sender] (in [group]), active, opening its chat, with a reply action (RemoteInput "reply_text") whose intent names [sender] ("to"). */
    private fun postWithReply(listener: NotificationListener, id: Int, sender: String, packageName: String = MAIL, group: String? = null) {
        val app = RuntimeEnvironment.getApplication()
        val replyIntent = PendingIntent.getBroadcast(app, id, Intent("org.example.mail.REPLY").putExtra("to", sender), PendingIntent.FLAG_MUTABLE)
        val reply = Notification.Action.Builder(null, "Reply", replyIntent).addRemoteInput(RemoteInput.Builder("reply_text").build()).build()
        val chat = PendingIntent.getActivity(app, id, Intent().setClassName(MAIL, "$MAIL.Chat").putExtra("chat", sender), PendingIntent.FLAG_IMMUTABLE)
        val notification = Notification.Builder(app, "chat").setContentTitle(sender).setContentText("See you at 8").addAction(reply).setContentIntent(chat).setGroup(group).build()
        post(listener, id, notification, packageName)
    }

    /** Mail's (or [packageName]'s) [notification] under [id], active and posted to [listener]. */
    private fun post(listener: NotificationListener, id: Int, notification: Notification, packageName: String = MAIL): StatusBarNotification =
        StatusBarNotification(packageName, packageName, id, null, 10001, 0, notification, Process.myUserHandle(), null, System.currentTimeMillis())
            .also { shadowOf(listener).addActiveNotification(it); listener.onNotificationPosted(it, null) }

    /** The preview row the home list shows (the one with the expand button). */
    private fun preview(list: RecyclerView): View =
        (0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<View>(R.id.expand_button) != null }

    /** The launcher's notification listener, connected. */
    private fun connectedListener(): NotificationListener =
        Robolectric.buildService(NotificationListener::class.java).create().get().also { it.onListenerConnected() }

    /** The texts the home list shows once laid out. */
    private fun shown(list: RecyclerView): List<String> {
        ShadowLooper.idleMainLooper()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        ShadowLooper.idleMainLooper()
        return ArrayList<String>().also { HomeActivityTest.collectTexts(list, it) }
    }


    private companion object {
        const val MAIL = "org.example.mail"
    }
}
