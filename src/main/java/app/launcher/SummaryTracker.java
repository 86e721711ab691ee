package app.launcher;

/**
 * The statistics tracker the new-year statistics are built with; they only hold it.
 */
public interface SummaryTracker {
}
