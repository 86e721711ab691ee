package app.launcher;

import kotlin.time.DurationKt;

/**
 * Both durations are fixed at class load as four seconds each, converted by DateRangeUtil.
 */
public final class Durations {
    public static final Durations instance = new Durations();
    public static final long fadeDelayNanos;
    public static final long fadeOutNanos;

    static {
        int slotIndex = DurationConfig.SlotIndex;
        kotlin.time.DurationUnit elapsedUnit = kotlin.time.DurationUnit.SECONDS;
        fadeDelayNanos = DurationKt.toDuration(4, elapsedUnit);
        fadeOutNanos = DurationKt.toDuration(4, elapsedUnit);
    }

    // The members below take a kotlin.time.Duration as Java sees it: its raw long value. Kotlin
    // names their library counterparts with a hyphen (toString-impl...), so they are reached by
    // reflection.

    /** Two durations are equal when their raw values are. */
    public static boolean areEqual(long a, long b) {
        return a == b;
    }

    public static int hashCodeOf(long duration) {
        return Long.hashCode(duration);
    }

    /** The duration as Kotlin writes it, e.g. "1h 30m". */
    public static String format(long duration) {
        return (String) callDuration("toString-impl", duration);
    }

    /** The whole milliseconds of the duration. */
    public static long toMillis(long duration) {
        return (Long) callDuration("getInWholeMilliseconds-impl", duration);
    }

    private static Object callDuration(String name, long duration) {
        try {
            return kotlin.time.Duration.class.getMethod(name, long.class).invoke(null, duration);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
