package app.launcher

import android.net.Uri
import android.view.SurfaceView
import androidx.core.view.isInvisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Plays the onboarding video muted on [surfaceView]: the DASH manifest at [videoUri], or the file
 * at [fallbackUri] when the manifest fails. [onEnded] runs when the video ends, and also when
 * neither plays, so the introduction goes on without it. Playback pauses while [lifecycle] is
 * paused and resumes after, if it paused it.
 */
class OnboardingVideoPlayer(
    private val mediaSourceFactory: DashMediaSource.Factory,
    private val surfaceView: SurfaceView,
    private val lifecycle: Lifecycle,
    private val scope: CoroutineScope,
    private val onEnded: () -> Unit,
    private val videoUri: Uri,
    private val captionUri: Uri,
    private val fallbackUri: Uri,
) : DefaultLifecycleObserver {
    val player: ExoPlayer = ExoPlayer.Builder(surfaceView.context).build()
    private var pausedByLifecycle = false
    private var playingFallback = false

    init {
        // The caption track is marked "zxx" (no linguistic content): the screen shows its own
        // caption, so the track is never shown as subtitles.
        player.trackSelectionParameters =
            player.trackSelectionParameters.buildUpon().setPreferredTextLanguage("zxx").build()
        player.volume = 0f
        player.setVideoSurfaceView(surfaceView)
        player.addListener(
            object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_ENDED) onEnded()
                }

                override fun onPlayerError(error: PlaybackException) {
                    ErrorLogger.log(error)
                    if (playingFallback) {
                        onEnded()
                    } else {
                        playingFallback = true
                        val fallback = ProgressiveMediaSource.Factory(DefaultDataSource.Factory(surfaceView.context))
                        player.setMediaSource(fallback.createMediaSource(MediaItem.fromUri(fallbackUri)))
                        player.prepare()
                    }
                }
            },
        )
        lifecycle.addObserver(this)
    }

    /**
     * Loads the video and, once it can play, shows the surface and starts it. Suspends until
     * cancelled; then the player is released.
     */
    suspend fun prepare() {
        try {
            val caption =
                MediaItem.SubtitleConfiguration.Builder(captionUri)
                    .setMimeType(MimeTypes.TEXT_VTT)
                    .setLanguage("zxx")
                    .build()
            val item = MediaItem.Builder().setUri(videoUri).setSubtitleConfigurations(listOf(caption)).build()
            player.setMediaSource(mediaSourceFactory.createMediaSource(item))
            player.prepare()
            if (awaitReady()) {
                surfaceView.isInvisible = false
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) player.play() else pausedByLifecycle = true
            }
            awaitCancellation()
        } finally {
            lifecycle.removeObserver(this)
            player.release()
        }
    }

    /** True once the player can play; false when it ended (neither source played). */
    private suspend fun awaitReady(): Boolean {
        if (player.playbackState == Player.STATE_READY) return true
        return suspendCancellableCoroutine { continuation ->
            val listener =
                object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        if (playbackState == Player.STATE_READY || playbackState == Player.STATE_ENDED) {
                            player.removeListener(this)
                            if (continuation.isActive) continuation.resume(playbackState == Player.STATE_READY)
                        }
                    }
                }
            player.addListener(listener)
            continuation.invokeOnCancellation { player.removeListener(listener) }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        if (player.isPlaying) {
            player.pause()
            pausedByLifecycle = true
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        if (pausedByLifecycle) {
            player.play()
            pausedByLifecycle = false
        }
    }
}
