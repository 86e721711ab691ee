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
        ElapsedUnit elapsedUnit = ElapsedUnit.SECONDS;
        fadeDelayNanos = DurationKt.toDuration(4, elapsedUnit);
        fadeOutNanos = DurationKt.toDuration(4, elapsedUnit);
    }
}
