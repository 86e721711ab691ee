package app.launcher;

/**
 * Conversions of an elapsed time measured by TimeMarks.
 */
public final class DurationUtil {
    private DurationUtil() {
    }

    public static Long inWholeNanoseconds(long elapsedNanos) {
        return elapsedNanos;
    }
}
