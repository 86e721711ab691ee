package app.launcher;

/**
 * Indexes of the durations Durations keeps.
 */
public final class DurationConfig {
    /** Index of the first duration slot. */
    public static final int SlotIndex = 0;

    private DurationConfig() {
    }
}
