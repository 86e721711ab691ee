package app.launcher;

/**
 * The companion object of {@link HighUsageTracker}; it holds no members of its own.
 */
public final class HighUsageTrackerCompanion {
}
