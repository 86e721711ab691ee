package app.launcher;

import kotlin.math.MathKt;

/**
 * Static members that a shrinker merged into one class: float rounding for pixel sizes and
 * temperatures (the process-wide TrackedId stands beside its only user, WorkTaskOrphans; it is
 * still created while holding this class's lock).
 */
public final class KoinHolder {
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
