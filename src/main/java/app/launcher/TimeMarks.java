package app.launcher;

/**
 * Time passed since a mark taken with MonotonicClock.markNow, in nanoseconds.
 */
public final class TimeMarks {
    private TimeMarks() {
    }

    public static long elapsedSince(long mark) {
        return System.nanoTime() - mark;
    }
}
