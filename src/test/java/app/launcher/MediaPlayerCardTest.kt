package app.launcher

import android.content.SharedPreferences
import android.media.MediaMetadata
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.notification.NotificationListener
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.ui.HomeActivityTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", application = HomeActivityTest.ReturningUserApplication::class)
class MediaPlayerCardTest {

    /**
     * Media controls: with the media player switched on, a media session that plays while the
     * notification listener is connected becomes the player card at the top of the home list,
     * showing the track's title and artist.
     */
    @Test
    fun playingSessionsTitleShowsOnTheHomeScreensCard() {
        val app = RuntimeEnvironment.getApplication()
        KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java).edit()
            .putBoolean("dralalio.launcher.key.SHOW_MEDIA_PLAYER", true).commit()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

        val session = MediaSession(app, "player")
        val controller = session.controller
        shadowOf(controller).setMetadata(MediaMetadata.Builder()
            .putString(MediaMetadata.METADATA_KEY_TITLE, "Blue in Green")
            .putString(MediaMetadata.METADATA_KEY_ARTIST, "Miles Davis").build())
        shadowOf(controller).setPlaybackState(PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1f).build())
        shadowOf(app.getSystemService(MediaSessionManager::class.java)).addController(controller)
        Robolectric.buildService(NotificationListener::class.java).create().get().onListenerConnected()
        ShadowLooper.idleMainLooper()

        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2160, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2160)
        ShadowLooper.idleMainLooper()
        val card = list.getChildAt(0)
        assertEquals("Blue in Green", card.findViewById<TextView>(R.id.media_title).text.toString())
        assertEquals("Miles Davis", card.findViewById<TextView>(R.id.media_subtitle).text.toString())
    }

    /**
     * Media controls: tapping the player card's play button while the session plays sends pause
     * to the session through its controller's transport controls (Robolectric's session binder
     * answers nothing, so the controller's binder is swapped for one that notes the calls).
     */
    @Test
    fun tappingTheCardsPlayButtonPausesThePlayingSession() {
        val app = RuntimeEnvironment.getApplication()
        KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java).edit()
            .putBoolean("dralalio.launcher.key.SHOW_MEDIA_PLAYER", true).commit()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

        val controller = MediaSession(app, "player").controller
        shadowOf(controller).setPlaybackState(PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1f).build())
        shadowOf(app.getSystemService(MediaSessionManager::class.java)).addController(controller)
        Robolectric.buildService(NotificationListener::class.java).create().get().onListenerConnected()
        ShadowLooper.idleMainLooper()

        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2160, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2160)
        ShadowLooper.idleMainLooper()
        val sent = mutableListOf<String>()
        val binderType = Class.forName("android.media.session.ISessionController")
        ReflectionHelpers.setField(controller, "mSessionBinder",
            Proxy.newProxyInstance(binderType.classLoader, arrayOf(binderType)) { _, method, _ -> sent.add(method.name); null })
        list.getChildAt(0).findViewById<View>(R.id.action_play).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("pause"), sent)
    }
}
