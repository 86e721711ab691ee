package app.launcher;

/**
 * A range between two durations, both as Kotlin Duration raw values.
 */
public final class TimeRange2 {
    public final long start;
    public final long end;

    public TimeRange2(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
