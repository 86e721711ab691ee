package app.launcher

import android.media.AudioTrack
import android.os.Handler
import android.os.Looper

/**
 * The members of the shrinker-merged ScreenshotHelper that nothing calls: an audio output's
 * stream event callback on its track, with the handler of the thread that made it. Moved word for
 * word; AudioOutput and TrackEventCallback stand nowhere yet.
 */
class ScreenshotHelperOrphans {
    val host: Any
    val activity: Any
    val callback: Any

    /**
     * Both the stream event callback and every queued message on the handler are dropped.
     */
    fun detachTrack(track: AudioTrack) {
        track.unregisterStreamEventCallback(
            callback as TrackEventCallback
        )
        (host as Handler).removeCallbacksAndMessages(null)
    }

    constructor(owner: AudioOutput) {
        activity = owner
        // Looper.myLooper() is null on a thread without a looper, so this constructor throws
        // there.
        this.host = Handler((Looper.myLooper()!!))
        this.callback = TrackEventCallback(this)
    }
}
