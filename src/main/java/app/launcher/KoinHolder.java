package app.launcher;

import kotlin.math.MathKt;

/**
 * Static members that a shrinker merged into one class: float rounding for pixel sizes and
 * temperatures, and the process-wide TrackedId, which callers create lazily while holding this
 * class's lock.
 */
public final class KoinHolder {
    public static TrackedId instance;

    // Rounds half up to the nearest whole number, as every size and label here expects.
    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    public static int toPixels(float value) {
        return MathKt.roundToInt(value);
    }

    public static int formatWidth(float value) {
        return MathKt.roundToInt(value);
    }

    public static int roundValue(float value) {
        return MathKt.roundToInt(value);
    }
}
