package app.launcher;

/**
 * The statistics tracker the new-year statistics are built with: the app start registers it with
 * the notifier as the card provider of NEW_YEAR_STATISTICS (the year-in-review card).
 */
public interface SummaryTracker extends BatchNotificationProvider {
}
