package app.launcher

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.MediaMetadata
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.net.Uri
import android.os.Process
import android.service.notification.StatusBarNotification
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.notification.NotificationListener
import dralalio.launcher.settings.SettingsActivityTest
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.ui.HomeActivityTest
import dralalio.launcher.ui.SetAsDefaultPromptTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", application = HomeActivityTest.ReturningUserApplication::class)
class MediaPlayerCardTest {

    /** The listener a test connected goes with the test, as a finished process's does: the next test's launcher finds none connected. */
    @After
    fun disconnectListener() {
        NotificationListener.refPreserve = null
    }

    /**
     * Media controls: with the media player switched on, a media session that plays while the
     * notification listener is connected becomes the player card at the top of the home list
     * (under the at-a-glance tile), showing the track's title and artist.
     */
    @Test
    fun playingSessionsTitleShowsOnTheHomeScreensCard() {
        val app = RuntimeEnvironment.getApplication()
        KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java).edit()
            .putBoolean("dralalio.launcher.key.SHOW_MEDIA_PLAYER", true).commit()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

        val session = MediaSession(app, "player")
        val controller = session.controller
        shadowOf(controller).setPackageName(PLAYER)
        shadowOf(controller).setMetadata(MediaMetadata.Builder()
            .putString(MediaMetadata.METADATA_KEY_TITLE, "Blue in Green")
            .putString(MediaMetadata.METADATA_KEY_ARTIST, "Miles Davis").build())
        shadowOf(controller).setPlaybackState(PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1f).build())
        shadowOf(app.getSystemService(MediaSessionManager::class.java)).addController(controller)
        postMediaNotification(connectedListener(), session, Intent("org.example.player.OPEN"))
        ShadowLooper.idleMainLooper()

        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        layOut(list)
        val card = list.getChildAt(1)
        assertEquals("Blue in Green", card.findViewById<TextView>(R.id.media_title).text.toString())
        assertEquals("Miles Davis", card.findViewById<TextView>(R.id.media_subtitle).text.toString())
    }

    /**
     * Media controls on a fresh install (the switch never touched): once the notification listener
     * is connected, the home-widget settings (a long press on the at-a-glance tile) show the media
     * player switched on, and a playing session's card shows, as they say.
     */
    @Test
    fun freshInstallShowsTheCardAsTheMediaPlayerSwitchShowsOn() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        startPlaying()
        ShadowLooper.idleMainLooper()

        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        layOut(list)
        assertNotNull("the player card shows", list.getChildAt(1).findViewById<View>(R.id.media_title))
        assertTrue("the media player switch shows on", mediaPlayerRow(list).findViewById<CompoundButton>(R.id.compound_button).isChecked)
    }

    /**
     * Media controls: the media player switched off in the home-widget settings while a session's
     * card shows takes the card away at once.
     */
    @Test
    fun switchingTheMediaPlayerOffTakesTheCardAway() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        startPlaying()
        ShadowLooper.idleMainLooper()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        layOut(list)
        assertNotNull("the player card shows", list.getChildAt(1).findViewById<View>(R.id.media_title))

        mediaPlayerRow(list).performClick()
        ShadowLooper.idleMainLooper()
        layOut(list)
        assertNull("the player card is gone", list.getChildAt(1).findViewById<View>(R.id.media_title))
    }

    /** Media controls: a home screen built again (the activity recreated, as a theme change does) shows the playing session's card. */
    @Test
    fun aRecreatedHomeScreenShowsThePlayingSessionsCard() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        startPlaying()
        ShadowLooper.idleMainLooper()

        home.recreate()
        val list = home.get().findViewById<RecyclerView>(R.id.recycler_view)
        layOut(list)
        assertNotNull("the player card shows", list.getChildAt(1).findViewById<View>(R.id.media_title))
    }

    /** Media controls: the card of a home made again (a theme applied) lets go of the theme manager; the destroyed home's card is not kept there. */
    @Test
    fun aRecreatedHomeScreensOldCardIsLetGo() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        startPlaying()
        ShadowLooper.idleMainLooper()

        home.recreate()
        ShadowLooper.idleMainLooper()
        val themes = KoinJavaComponent.get<dralalio.launcher.theming.ThemeManager>(dralalio.launcher.theming.ThemeManager::class.java)
        assertEquals("one player card listens", 1, themes.listeners.items.count { it is MediaHsiItem })
    }

    /**
     * Media controls: tapping the player card's play button while the session plays sends pause
     * to the session through its controller's transport controls (Robolectric's session binder
     * answers nothing, so the controller's binder is swapped for one that notes the calls).
     */
    @Test
    fun tappingTheCardsPlayButtonPausesThePlayingSession() {
        KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java).edit()
            .putBoolean("dralalio.launcher.key.SHOW_MEDIA_PLAYER", true).commit()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

        assertEquals(listOf("pause"), callsOfATapOnThePlayingCard(activity, R.id.action_play))
        val button = activity.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(1).findViewById<ImageView>(R.id.media_action_icon)
        val pause = (activity.getDrawable(android.R.drawable.ic_media_pause) as BitmapDrawable).bitmap
        assertTrue("the playing card draws the pause icon", (button.drawable as BitmapDrawable).bitmap.sameAs(pause))
    }

    /** The calls that a tap on the card's button [buttonId] sends to a playing session (its controller's binder swapped for one that notes them). */
    private fun callsOfATapOnThePlayingCard(activity: HomeActivity, buttonId: Int): List<String> {
        val controller = startPlaying().controller
        ShadowLooper.idleMainLooper()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        layOut(list)
        val sent = mutableListOf<String>()
        val binderType = Class.forName("android.media.session.ISessionController")
        ReflectionHelpers.setField(controller, "mSessionBinder",
            Proxy.newProxyInstance(binderType.classLoader, arrayOf(binderType)) { _, method, _ -> sent.add(method.name); null })
        list.getChildAt(1).findViewById<View>(buttonId).performClick()
        ShadowLooper.idleMainLooper()
        return sent
    }

    /**
     * Media controls in a right-to-left language (a launcher started in Arabic): the player card's skip button, whose tap
     * goes back a track there (MediaHsiItem.skip swaps next and previous), draws the previous icon, instead of the next
     * icon over a skip back.
     */
    @Test
    @Config(qualifiers = "ar-rEG-ldrtl-w360dp-h720dp-xhdpi")
    fun rightToLeftTheSkipButtonDrawsTheIconOfWhatItDoes() {
        val wasRtl = ScopeProvider.isRtl
        startedRightToLeft(true)
        try {
            val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            val sent = callsOfATapOnThePlayingCard(activity, R.id.action_skip_next)
            val button = activity.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(1).findViewById<ImageView>(R.id.action_skip_next)

            val next = (activity.getDrawable(android.R.drawable.ic_media_next) as BitmapDrawable).bitmap
            val drawsNext = (button.drawable as BitmapDrawable).bitmap.sameAs(next) != (button.drawable.isAutoMirrored && button.layoutDirection == View.LAYOUT_DIRECTION_RTL)
            assertEquals(listOf(if (drawsNext) "next" else "previous"), sent)
        } finally {
            startedRightToLeft(wasRtl)
        }
    }

    /**
     * Media controls: a tap on the player card's body opens the player through its media
     * notification's content intent (the session's app, here its track page).
     */
    @Test
    fun tappingTheCardOpensThePlayerThroughItsNotification() {
        val app = RuntimeEnvironment.getApplication()
        KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java).edit()
            .putBoolean("dralalio.launcher.key.SHOW_MEDIA_PLAYER", true).commit()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

        val trackPage = Intent(Intent.ACTION_VIEW, Uri.parse("https://player.example.org/track/7"))
        startPlaying(trackPage)
        ShadowLooper.idleMainLooper()

        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        layOut(list)
        shadowOf(app).clearNextStartedActivities()
        list.getChildAt(1).performClick()
        ShadowLooper.idleMainLooper()

        val opened = shadowOf(app).nextStartedActivity
        assertNotNull(opened)
        assertEquals(trackPage.data, opened.data)
    }

    /**
     * Media controls: a long press on the player card opens the media section's sheet
     * (MediaHsiItem.handleClick, MediaSectionDialogTask), here without Pro its way to Pro.
     */
    @Test
    fun longPressingTheCardOpensTheMediaSectionsSheet() {
        val activity = longPressThePlayingCard()
        val message = activity.getText(R.string.pro_bundle_music_apps_tip_message_v2).toString()
        assertNotNull("the media section's sheet shows", SetAsDefaultPromptTest.awaitDialogWith(message))
    }

    /** With Pro, a long press on the player card opens the media section's own sheet (its permission rationale), not the way to Pro. */
    @Test
    fun longPressingTheCardWithProOpensTheSectionsOwnSheet() {
        try {
            assertTrue(buyProThroughBilling())
            val activity = longPressThePlayingCard()
            assertNotNull(SetAsDefaultPromptTest.awaitDialogWith(activity.getString(R.string.button_grant_permission)))
        } finally {
            com.android.billingclient.api.BillingStandIn.reset()
        }
    }

    /**
     * Media controls: with Pro and a music app, the "Disable" of the sheet a long press on the player card opens
     * takes the music apps out of the media section (MediaPermissionPromptLambda 1), instead of failing on the sheet
     * it is handed.
     */
    @Test
    fun theSectionsSheetsDisableTakesTheMusicAppsOut() {
        try {
            assertTrue(buyProThroughBilling())
            val music = KoinJavaComponent.get<BatchStore>(BatchStore::class.java).mediaItems
            music.add(awaitSyncedApp("Mail")!!)
            tapInTheSectionsSheet(R.string.button_disable)
            assertEquals(emptyList<Any?>(), music.items)
        } finally {
            com.android.billingclient.api.BillingStandIn.reset()
        }
    }

    /**
     * Media controls: with Pro, the "Grant permission" of the sheet a long press on the player card opens asks for
     * the nearby-devices permission, instead of the request ending with the sheet the button closes.
     */
    @Test
    fun theSectionsSheetsGrantPermissionAsksForNearbyDevices() {
        try {
            assertTrue(buyProThroughBilling())
            val activity = tapInTheSectionsSheet(R.string.button_grant_permission)
            assertEquals(listOf("android.permission.BLUETOOTH_CONNECT"), shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList())
        } finally {
            com.android.billingclient.api.BillingStandIn.reset()
        }
    }

    /**
     * Media controls: when the playing session moves to the next track, the player card shows that
     * track's title (its session callback rebinds the card's row in the home list).
     */
    @Test
    fun nextTracksTitleShowsOnTheCard() {
        KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java).edit()
            .putBoolean("dralalio.launcher.key.SHOW_MEDIA_PLAYER", true).commit()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val session = startPlaying()
        ShadowLooper.idleMainLooper()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        layOut(list)

        val next = MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "So What").build()
        shadowOf(session.controller).setMetadata(next)
        shadowOf(session.controller).executeOnMetadataChanged(next)
        list.layout(0, 0, 1080, 2160)
        ShadowLooper.idleMainLooper()

        assertEquals("So What", list.getChildAt(1).findViewById<TextView>(R.id.media_title).text.toString())
    }

    /** Media controls: the player card shows the cover the playing session's metadata carries as a bitmap (its album art). */
    @Test
    fun theSessionsAlbumArtShowsOnTheCard() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val session = startPlaying()
        val cover = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        val metadata = MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "So What")
            .putBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART, cover).build()
        shadowOf(session.controller).setMetadata(metadata)
        shadowOf(session.controller).executeOnMetadataChanged(metadata)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        var shown: Bitmap? = null
        for (tries in 0 until 100) {
            layOut(list)
            shown = (list.getChildAt(1).findViewById<ImageView>(R.id.media_artwork).drawable as CenterCropDrawable).bitmap
            if (shown != null) break
            Thread.sleep(50)
        }
        assertSame(cover, shown)
    }

    /**
     * Media controls: a paused player's card swiped away (the home list's ListTouchHelper hands the
     * swipe to the adapter's selectItem; the ongoing notification can't be cleared, so
     * MediaHsiItem.isSelectable records the player) stays away until the player plays again, and so
     * again after it played and paused once more.
     */
    @Test
    fun aSwipedAwayPausedPlayersCardStaysAwayUntilItPlays() {
        KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java).edit()
            .putBoolean("dralalio.launcher.key.SHOW_MEDIA_PLAYER", true).commit()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val session = startPlaying(ongoing = true)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        fun cardShows(): Boolean {
            layOut(list)
            return list.getChildAt(1).findViewById<View>(R.id.media_title) != null
        }
        fun play(state: Int) {
            val playback = PlaybackState.Builder().setState(state, 0, 1f).build()
            shadowOf(session.controller).setPlaybackState(playback)
            shadowOf(session.controller).executeOnPlaybackStateChanged(playback)
            ShadowLooper.idleMainLooper()
        }
        for (round in 1..2) {
            assertTrue("round $round: the playing player's card shows", cardShows())
            play(PlaybackState.STATE_PAUSED)
            swipeRight(list, list.getChildAt(1))
            assertTrue("round $round: the dismissed card stays away", !cardShows())
            play(PlaybackState.STATE_PLAYING)
        }
    }

    /**
     * Media controls: a playing player's card swiped away (its notification ongoing, so the swipe sends stop) goes away, and
     * stays away once the player has stopped.
     */
    @Test
    fun aSwipedAwayPlayingPlayersCardGoesAway() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val session = startPlaying(ongoing = true)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        layOut(list)
        swipeRight(list, list.getChildAt(1))
        val stopped = PlaybackState.Builder().setState(PlaybackState.STATE_STOPPED, 0, 1f).build()
        shadowOf(session.controller).setPlaybackState(stopped)
        shadowOf(session.controller).executeOnPlaybackStateChanged(stopped)
        layOut(list)
        assertNull("the swiped card is gone", list.getChildAt(1).findViewById<View>(R.id.media_title))
    }

    /** Media controls: a playing player's card swiped away (its notification clearable: the swipe dismisses it) while it plays on leaves another player that plays its card. */
    @Test
    fun anotherPlayersCardShowsWhileASwipedAwayPlayerPlaysOn() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        startPlaying()
        val listener = NotificationListener.listener!!
        val dismissed = listener.registry.items.single().statusBarNotification
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        layOut(list)
        swipeRight(list, list.getChildAt(1))
        listener.onNotificationRemoved(dismissed)

        val radio = MediaSession(app, "radio")
        shadowOf(radio.controller).setPackageName("org.example.radio")
        shadowOf(radio.controller).setMetadata(MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Radio").build())
        shadowOf(radio.controller).setPlaybackState(PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1f).build())
        shadowOf(app.getSystemService(MediaSessionManager::class.java)).addController(radio.controller)
        postMediaNotification(listener, radio, Intent("org.example.radio.OPEN"), pkg = "org.example.radio")
        layOut(list)
        assertEquals("Radio", list.getChildAt(1).findViewById<TextView>(R.id.media_title)?.text?.toString())
    }

    /** Media controls: a paused player's card stays when another app's session comes (the player that played last is shown). */
    @Test
    fun aPausedPlayersCardStaysWhenAnotherSessionComes() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val session = startPlaying()
        val paused = PlaybackState.Builder().setState(PlaybackState.STATE_PAUSED, 0, 1f).build()
        shadowOf(session.controller).setPlaybackState(paused)
        shadowOf(session.controller).executeOnPlaybackStateChanged(paused)

        val radio = MediaSession(app, "radio")
        shadowOf(radio.controller).setPackageName("org.example.radio")
        shadowOf(app.getSystemService(MediaSessionManager::class.java)).addController(radio.controller)
        ShadowLooper.idleMainLooper()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        layOut(list)
        assertNotNull("the player card shows", list.getChildAt(1).findViewById<View>(R.id.media_title))
    }

    /**
     * Media controls: a paused player's card swiped away, then the player's new session (the old one
     * released) plays and pauses: the player played again, so its paused card stays when another app's session comes.
     */
    @Test
    fun aDismissedPlayersNewSessionKeepsItsPausedCard() {
        val app = RuntimeEnvironment.getApplication()
        val manager = shadowOf(app.getSystemService(MediaSessionManager::class.java))
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val old = startPlaying(ongoing = true)
        val paused = PlaybackState.Builder().setState(PlaybackState.STATE_PAUSED, 0, 1f).build()
        shadowOf(old.controller).setPlaybackState(paused)
        shadowOf(old.controller).executeOnPlaybackStateChanged(paused)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        layOut(list)
        swipeRight(list, list.getChildAt(1))
        shadowOf(old.controller).executeOnSessionDestroyed()
        manager.clearControllers()

        val next = MediaSession(app, "player")
        shadowOf(next.controller).setPackageName(PLAYER)
        shadowOf(next.controller).setPlaybackState(PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1f).build())
        manager.addController(next.controller)
        shadowOf(next.controller).setPlaybackState(paused)
        shadowOf(next.controller).executeOnPlaybackStateChanged(paused)
        val radio = MediaSession(app, "radio")
        shadowOf(radio.controller).setPackageName("org.example.radio")
        manager.addController(radio.controller)
        layOut(list)
        assertNotNull("the player card shows", list.getChildAt(1).findViewById<View>(R.id.media_title))
    }

    /**
     * Media controls: a player whose session was already there, paused (the app opened, nothing played
     * yet), starts playing: its card shows once its media notification is posted, as when a new session plays.
     */
    @Test
    fun aPausedSessionThatStartsPlayingShowsItsCard() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val listener = connectedListener()
        val session = MediaSession(app, "player")
        shadowOf(session.controller).setPackageName(PLAYER)
        shadowOf(session.controller).setPlaybackState(PlaybackState.Builder().setState(PlaybackState.STATE_PAUSED, 0, 1f).build())
        shadowOf(app.getSystemService(MediaSessionManager::class.java)).addController(session.controller)
        ShadowLooper.idleMainLooper()

        val playing = PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1f).build()
        shadowOf(session.controller).setPlaybackState(playing)
        shadowOf(session.controller).executeOnPlaybackStateChanged(playing)
        postMediaNotification(listener, session, Intent("org.example.player.OPEN"))
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        layOut(list)
        assertNotNull("the player card shows", list.getChildAt(1).findViewById<View>(R.id.media_title))
    }

    /**
     * Media controls: the player plays in the personal profile while its work-profile copy, paused, shows its own media
     * notification: a tap on the card opens the playing session's notification, not the work profile's player.
     */
    @Test
    fun tappingTheCardOpensItsSessionsNotificationNotTheWorkProfilesPlayer() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val listener = connectedListener()
        val work = MediaSession(app, "work player")
        val workPlayer = Notification.Builder(app, "playback").setStyle(Notification.MediaStyle().setMediaSession(work.sessionToken))
            .setContentIntent(PendingIntent.getActivity(app, 1, Intent("org.example.player.WORK"), PendingIntent.FLAG_IMMUTABLE)).build()
        listener.onNotificationPosted(StatusBarNotification(PLAYER, PLAYER, 1, null, 10001, 0, workPlayer,
            android.os.UserHandle.of(10), null, System.currentTimeMillis()), null)
        val session = MediaSession(app, "player")
        shadowOf(session.controller).setPackageName(PLAYER)
        shadowOf(session.controller).setPlaybackState(PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1f).build())
        shadowOf(app.getSystemService(MediaSessionManager::class.java)).addController(session.controller)
        postMediaNotification(listener, session, Intent("org.example.player.OPEN"))
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        layOut(list)
        shadowOf(app).clearNextStartedActivities()
        list.getChildAt(1).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("org.example.player.OPEN", shadowOf(app).nextStartedActivity?.action)
    }

    /** The media player's row of the home-widget settings, which a long press on the at-a-glance tile at the top of [list] opens. */
    private fun mediaPlayerRow(list: RecyclerView): View {
        list.getChildAt(0).performLongClick()
        ShadowLooper.idleMainLooper()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        var row: View = SettingsActivityTest.findText(sheet, RuntimeEnvironment.getApplication().getText(R.string.pref_media_player))!!
        while (row.findViewById<View>(R.id.compound_button) == null) {
            row = row.parent as View
        }
        return row
    }

    /** Lays the home list out at a phone's size, so its rows are bound. */
    /** Starts the home screen with a session playing and long-presses the player card; answers the home screen. */
    private fun longPressThePlayingCard(): HomeActivity {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        startPlaying()
        ShadowLooper.idleMainLooper()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        layOut(list)
        assertTrue(list.getChildAt(1).performLongClick())
        return activity
    }

    /** Taps the button labelled [label] on the sheet a long press on the playing card opens; gives the home. */
    private fun tapInTheSectionsSheet(label: Int): HomeActivity {
        val activity = longPressThePlayingCard()
        var button: View = SetAsDefaultPromptTest.awaitDialogWith(activity.getString(label))!!
        while (!button.hasOnClickListeners()) button = button.parent as View
        button.performClick()
        ShadowLooper.idleMainLooper()
        return activity
    }

    /** Sets [ScopeProvider.isRtl], which the launcher's process reads once, from its language, as it starts. */
    private fun startedRightToLeft(rtl: Boolean) {
        val unsafe = ReflectionHelpers.getStaticField<sun.misc.Unsafe>(sun.misc.Unsafe::class.java, "theUnsafe")
        val field = ScopeProvider::class.java.getField("isRtl")
        unsafe.putBoolean(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), rtl)
    }

    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2160, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2160)
        ShadowLooper.idleMainLooper()
    }

    private fun connectedListener(): NotificationListener {
        val listener = Robolectric.buildService(NotificationListener::class.java).create().get()
        listener.onListenerConnected()
        return listener
    }

    /** [pkg]'s media notification for [session] (MediaStyle, [ongoing] or clearable), whose content intent opens [open]. */
    private fun postMediaNotification(listener: NotificationListener, session: MediaSession, open: Intent, ongoing: Boolean = false, pkg: String = PLAYER) {
        val app = RuntimeEnvironment.getApplication()
        val notification = Notification.Builder(app, "playback")
            .setStyle(Notification.MediaStyle().setMediaSession(session.sessionToken))
            .setContentIntent(PendingIntent.getActivity(app, 0, open, PendingIntent.FLAG_IMMUTABLE))
            .setOngoing(ongoing)
            .build()
        listener.onNotificationPosted(StatusBarNotification(pkg, pkg, 1, null, 10001, 0, notification,
            Process.myUserHandle(), null, System.currentTimeMillis()), null)
    }

    companion object {
        const val PLAYER = "org.example.player"

        /** A finger swipes [row] of [list] to the list's right edge, and the swipe's animation ends. */
        @JvmStatic
        fun swipeRight(list: RecyclerView, row: View) = swipe(list, row, listOf(0 to 100f, 20 to 200f, 40 to 1000f, 60 to 1000f))

        /** A finger swipes [row] of [list] to the list's left edge, and the swipe's animation ends. */
        @JvmStatic
        fun swipeLeft(list: RecyclerView, row: View) = swipe(list, row, listOf(0 to 1000f, 20 to 900f, 40 to 0f, 60 to 0f))

        /** A finger down on [row] of [list], moved through the (time, x) [points], then up; the swipe's animation ends. */
        private fun swipe(list: RecyclerView, row: View, points: List<Pair<Int, Float>>) {
            val y = (row.top + row.bottom) / 2f
            for ((time, x) in points) {
                val action = if (time == 0) MotionEvent.ACTION_DOWN else if (time == 60) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
                list.dispatchTouchEvent(MotionEvent.obtain(0, time.toLong(), action, x, y, 0))
            }
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        }

        /**
         * [PLAYER] starts playing a session whose media notification ([ongoing] or clearable, opening
         * [open]) the connected listener gets.
         */
        @JvmStatic
        @JvmOverloads
        fun startPlaying(open: Intent = Intent("org.example.player.OPEN"), ongoing: Boolean = false): MediaSession {
            val app = RuntimeEnvironment.getApplication()
            val session = MediaSession(app, "player")
            shadowOf(session.controller).setPackageName(PLAYER)
            shadowOf(session.controller).setPlaybackState(PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1f).build())
            shadowOf(app.getSystemService(MediaSessionManager::class.java)).addController(session.controller)
            val test = MediaPlayerCardTest()
            test.postMediaNotification(test.connectedListener(), session, open, ongoing)
            return session
        }
    }
}
