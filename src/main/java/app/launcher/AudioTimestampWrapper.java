package app.launcher;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

/**
 * The audio track whose timestamps {@link AudioTimestampTracker} polls, with one reusable
 * {@link AudioTimestamp} that each poll fills in.
 */
public final class AudioTimestampWrapper {
    public final AudioTrack audioTrack;
    public final AudioTimestamp audioTimestamp = new AudioTimestamp();

    public AudioTimestampWrapper(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
    }

    /**
     * Asks the track for a fresh timestamp into {@link #audioTimestamp}; false when the track has
     * none to give yet.
     */
    public boolean update() {
        return audioTrack.getTimestamp(audioTimestamp);
    }
}
