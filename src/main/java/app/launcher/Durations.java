package app.launcher;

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
        fadeDelayNanos = DateRangeUtil.ofUnits(4, elapsedUnit);
        fadeOutNanos = DateRangeUtil.ofUnits(4, elapsedUnit);
    }
}
