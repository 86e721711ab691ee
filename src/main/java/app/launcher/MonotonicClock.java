package app.launcher;

/**
 * The monotonic time source: a mark is the current reading of the system's nanosecond clock.
 */
public final class MonotonicClock {
    private MonotonicClock() {
    }

    public static long markNow() {
        return System.nanoTime();
    }
}
