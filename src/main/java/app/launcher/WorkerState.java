package app.launcher;

/**
 * Type of the state SuspendingWorker.resume keeps in its continuation's fields between
 * resumptions (SuspendedContinuation); nothing is called on it.
 */
public interface WorkerState {
}
