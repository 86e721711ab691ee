package app.launcher;

/**
 * Common type of the trackers; it declares no members.
 */
public interface BaseTracker {
}
