/*
 * Carries two flags, one per data collector. Equality and hash depend on both flags, so two
 * statuses with the same pair compare equal.
 */
package app.launcher;

/**
 * Whether data collection is enabled for each collector of a session.
 */
public final class DataCollectionStatus {
    public final boolean performanceEnabled;
    public final boolean crashlyticsEnabled;

    public DataCollectionStatus(boolean performanceEnabled, boolean crashlyticsEnabled) {
        this.performanceEnabled = performanceEnabled;
        this.crashlyticsEnabled = crashlyticsEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DataCollectionStatus)) {
            return false;
        }
        DataCollectionStatus that = (DataCollectionStatus) other;
        return this.performanceEnabled == that.performanceEnabled && this.crashlyticsEnabled == that.crashlyticsEnabled;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are Boolean.hashCode's values for true and false. With both flags true:
        // 1231 * 31 + 1231 = 39392.
        return (this.performanceEnabled ? 1231 : 1237) * 31 + (this.crashlyticsEnabled ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "DataCollectionStatus(performance=" + this.performanceEnabled + ", crashlytics=" + this.crashlyticsEnabled + ")";
    }
}
