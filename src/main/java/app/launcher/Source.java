/*
 * Contract for a playback source that exposes its PlaybackParameters state, its time and whether
 * it is active.
 */
package app.launcher;

import androidx.media3.common.PlaybackParameters;

public interface Source {
    void setState(PlaybackParameters state);

    long getTime();

    boolean isActive();

    PlaybackParameters getState();
}
