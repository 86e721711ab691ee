/*
 * Decides whether a session's playback state counts as active, so playing, buffering, connecting,
 * seeking and skipping sessions can rank ahead of the rest.
 */
package app.launcher;

import android.media.session.PlaybackState;

/**
 * Orders media sessions with those playing (or about to) first.
 */
public final class PlaybackOrder {
    public static final PlaybackOrder INSTANCE = new PlaybackOrder();

    public static boolean isActive(PlaybackState state) {
        // A session that has no playback state is treated as inactive.
        if (state == null) {
            return false;
        }
        switch (state.getState()) {
            case PlaybackState.STATE_PLAYING:
            case PlaybackState.STATE_BUFFERING:
            case PlaybackState.STATE_CONNECTING:
            case PlaybackState.STATE_FAST_FORWARDING:
            case PlaybackState.STATE_REWINDING:
            case PlaybackState.STATE_SKIPPING_TO_NEXT:
            case PlaybackState.STATE_SKIPPING_TO_PREVIOUS:
            case PlaybackState.STATE_SKIPPING_TO_QUEUE_ITEM:
                return true;
            // Paused, stopped, none and error states land here, as does any state code not listed
            // above.
            default:
                return false;
        }
    }
}
