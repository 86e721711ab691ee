/*
 * Static float clamp helper over Kotlin's coerceIn, which throws when min exceeds max.
 */
package app.launcher;

import kotlin.ranges.RangesKt;

public final class RangeUtils {
    private RangeUtils() {
    }

    /** value held inside min..max. */
    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
