package app.launcher;

/**
 * State kept while a title is composed.
 */
public interface PendingState {
}
