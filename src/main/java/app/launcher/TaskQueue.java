package app.launcher;

import java.util.concurrent.Executor;

/**
 * The launcher model's queue for background work: the executor its tasks run on and how many
 * may wait at once.
 */
public final class TaskQueue {
    public final Executor executor;
    public final int capacity;

    public TaskQueue(Executor executor, int capacity) {
        this.executor = executor;
        this.capacity = capacity;
    }
}
