package app.launcher;

/**
 * Told once a task has finished, whether it succeeded or failed.
 */
public interface TaskCompleteListener {
    void onResultReady(VoidFuture task);
}
