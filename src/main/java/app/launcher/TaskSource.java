package app.launcher;

/**
 * The producing side of a task: owns the task (a VoidFuture) that consumers wait on and get
 * through getTask.
 */
public final class TaskSource {
    public final VoidFuture task = new VoidFuture();

    public VoidFuture getTask() {
        return task;
    }
}
