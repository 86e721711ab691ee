/*
 * Tracks polling state for one AudioTrack's timestamps: the wrapper, sample rate and shared
 * MeasurementCore are fixed at construction, and setState chooses the minimum gap between polls.
 * The constructor ends by calling setState(0), so every new tracker starts reset.
 */
package app.launcher;

import android.media.AudioTrack;

public final class AudioTimestampTracker {
    public long framesBase;
    public long lastFrame;
    public long lastUpdate;
    public final MeasurementCore core;
    public long systemTimeUs;
    public final int sampleRate;
    public long minIntervalUs;
    public int state;
    public final AudioTimestampWrapper timestamp;
    public AudioTimestampTracker(AudioTrack audioTrack, MeasurementCore measurementCore) {
        this.timestamp = new AudioTimestampWrapper(audioTrack);
        this.sampleRate = audioTrack.getSampleRate();
        this.core = measurementCore;
        setState(0);
    }
    /**
     * Intervals are in microseconds: states 0 and 1 give 10 ms, 2 and 3 give 10 s, 4 gives 500 ms,
     * and any other state throws IllegalStateException.
     */
    public final void setState(int i) {
        this.state = i;
        if (i != 0) {
            if (i != 1) {
                if (i != 2 && i != 3) {
                    if (i != 4) {
                        throw new IllegalStateException();
                    } else {
                        this.minIntervalUs = 500000L;
                    }
                }else {
                    this.minIntervalUs = 10000000L;
                }
            } else {
                this.minIntervalUs = 10000L;
            }
        } else {
            this.framesBase = 0L;
            this.lastFrame = -1L;
            this.lastUpdate = -9223372036854775807L;
            this.systemTimeUs = System.nanoTime() / 1000;
            this.minIntervalUs = 10000L;
        }
    }
}
