package app.launcher;

import android.media.AudioManager;

/**
 * An audio focus request in both forms: the listener and duration hint used below API 26, and the
 * platform AudioFocusRequest (an Object, so it loads on older versions) from API 26 on.
 */
public final class AudioFocusParams {
    public final int focusDurationHint;
    public final AudioManager.OnAudioFocusChangeListener listener;
    public final Object focusRequest;

    public AudioFocusParams(int focusDurationHint, AudioManager.OnAudioFocusChangeListener listener, Object focusRequest) {
        this.focusDurationHint = focusDurationHint;
        this.listener = listener;
        this.focusRequest = focusRequest;
    }
}
