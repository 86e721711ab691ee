package dralalio.launcher.notification

import android.app.Notification
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.Process
import android.service.notification.StatusBarNotification
import app.launcher.AppTarget
import app.launcher.DefaultDeviceStateProvider
import app.launcher.DeviceStateProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
class NotificationListenerTest {

    /** The listener a test connected goes with the test, as a finished process's does: the next test's launcher finds none connected. */
    @After
    fun disconnectListener() {
        NotificationListener.refPreserve = null
    }

    private fun connectedListener(): NotificationListener {
        val listener = Robolectric.buildService(NotificationListener::class.java).create().get()
        listener.onListenerConnected()
        return listener
    }

    /**
     * Notification previews and dots: a notification posted to the manifest's listener is what the
     * launcher's dots provider gives for its app; once removed, the app has none.
     */
    @Test
    fun postedNotificationIsShownForItsAppUntilRemoved() {
        val app = RuntimeEnvironment.getApplication()
        val dots = KoinJavaComponent.get<DeviceStateProvider>(DeviceStateProvider::class.java) as DefaultDeviceStateProvider
        val listener = connectedListener()
        val notification = Notification.Builder(app, "chat").setContentTitle("Ana").setContentText("See you at 8").build()
        val sbn = StatusBarNotification("org.example.mail", "org.example.mail", 5, null, 10001, 0, notification,
            Process.myUserHandle(), null, System.currentTimeMillis())
        val mail = AppTarget("org.example.mail", Process.myUserHandle())

        listener.onNotificationPosted(sbn, null)
        val shown = dots.lookup(mail)
        assertEquals(listOf(sbn.key), shown?.children?.map { it.statusBarNotification.key })

        listener.onNotificationRemoved(sbn)
        assertNull(dots.lookup(mail))
    }

    /**
     * Media controls: once connected, the listener follows the active media sessions and picks the
     * playing one as the session the player card shows.
     */
    @Test
    fun playingMediaSessionIsThePlayerCardsSession() {
        val app = RuntimeEnvironment.getApplication()
        val listener = connectedListener()
        val session = MediaSession(app, "player")
        val controller = session.controller
        shadowOf(controller).setPlaybackState(PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1f).build())

        shadowOf(app.getSystemService(MediaSessionManager::class.java)).addController(controller)
        ShadowLooper.idleMainLooper()

        assertEquals(session.sessionToken, listener.activeSession?.sessionToken)
    }
}
