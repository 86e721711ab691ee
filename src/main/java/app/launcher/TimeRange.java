package app.launcher;

/**
 * A span of time between two instants or durations in milliseconds, both ends included.
 */
public final class TimeRange {
    public final long startMs;
    public final long endMs;

    public TimeRange(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
