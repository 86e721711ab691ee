package app.launcher;

/**
 * Wraps a task so that the wrapper itself can be handed on (and found again, by identity) while
 * running does the task's work; kind tells the caller's use (0 an executor hand-off, 1 a queued
 * entry of a {@link SequentialExecutor}). Its string form is the task's.
 */
public final class RunnableWrapper implements Runnable {
    public final Runnable task;
    public final int kind;

    public RunnableWrapper(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        task.run();
    }

    @Override
    public String toString() {
        return task.toString();
    }
}
