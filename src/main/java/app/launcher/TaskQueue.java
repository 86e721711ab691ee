package app.launcher;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Runs its tasks one at a time in the order they were queued. Queuing (TaskRouter.enqueueTask)
 * offers a task to pending under the lock and, when no drain is running, sets draining and starts
 * one on the background executor; the drain polls until pending is empty, then clears draining
 * under the same lock.
 */
public final class TaskQueue {
    /** Shared by all queues; each queue has at most one drain running on it at a time. */
    public static final ExecutorService backgroundExecutor = Executors.newCachedThreadPool();

    public final Executor executor;
    public final ReentrantLock lock = new ReentrantLock();
    public final ArrayDeque<Object> pending = new ArrayDeque<>();
    public boolean draining;
    /** Signalled under lock each time a drain finds pending empty and stops. */
    public final Condition idle = lock.newCondition();

    /**
     * The executor is where the queue's owner runs its own work (the background executor when
     * none is given); the second argument, a size hint, is not needed by an unbounded deque.
     */
    public TaskQueue(Executor executor, int mask) {
        this.executor = executor != null ? executor : backgroundExecutor;
    }

    /** Runs one task the drain took off pending, on the drain's thread. */
    public void runTask(QueuedTask task) throws IOException {
        task.run();
    }
}
