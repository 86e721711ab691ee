package app.launcher;

import java.util.concurrent.TimeUnit;
import kotlin.time.DurationUnit;

/**
 * Arithmetic on Kotlin durations as they reach Java: the raw long of kotlin.time.Duration, whose
 * lowest bit tells milliseconds (1) from nanoseconds (0) and whose other bits hold the value.
 */
public final class DurationMath {
    private DurationMath() {
    }

    /** The duration in whole units of unit, rounded toward zero. */
    public static long convert(long duration, DurationUnit unit) {
        TimeUnit target = TimeUnit.valueOf(unit.name());
        long value = duration >> 1;
        return (duration & 1L) == 1L ? target.convert(value, TimeUnit.MILLISECONDS) : target.convert(value, TimeUnit.NANOSECONDS);
    }

    /** Negative, zero or positive as a is shorter than, as long as or longer than b. */
    public static int compare(long a, long b) {
        if (((a ^ b) & 1L) == 0L) {
            return Long.compare(a >> 1, b >> 1);
        }
        long aNanos = (a & 1L) == 1L ? TimeUnit.MILLISECONDS.toNanos(a >> 1) : a >> 1;
        long bNanos = (b & 1L) == 1L ? TimeUnit.MILLISECONDS.toNanos(b >> 1) : b >> 1;
        return Long.compare(aNanos, bNanos);
    }
}
