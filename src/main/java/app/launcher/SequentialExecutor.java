package app.launcher;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;
import kotlin.jvm.internal.Intrinsics;

/**
 * An {@link Executor} that passes submitted {@link Runnable} tasks to the provided
 * {@link Executor} through a single FIFO queue that one worker drains.
 */
public final class SequentialExecutor implements Executor {
    public static final Logger log = Logger.getLogger(SequentialExecutor.class.getName());

    public final Executor delegate;

    /**
     * The tasks waiting to be run. Tasks are added to this queue through {@link #execute(Runnable)}.
     */
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    /**
     * Worker state, guarded by {@code queue}. 1 is idle; 2 is set once a worker has been handed to
     * the delegate; while it is 3 or 4, new tasks are only queued for the existing worker.
     */
    public int state = 1;

    /** Compared in {@link #execute(Runnable)} to detect whether the worker has already started. */
    public long runCount = 0;

    /**
     * A single worker instance is reused, so at most one drain loop is handed to the delegate at a
     * time.
     */
    public final QueueWorker worker = new QueueWorker(this);

    public SequentialExecutor(Executor delegate) {
        Intrinsics.checkNotNull(delegate);
        this.delegate = delegate;
    }

    @Override
    public final void execute(Runnable task) {
        Intrinsics.checkNotNull(task);

        long oldRunCount;
        RunnableWrapper waiterTask;

        synchronized (queue) {
            // In states 3 and 4 no new worker is submitted, so tasks keep FIFO order behind the
            // running one.
            if (state == 4 || state == 3) {
                // A worker is already pending or running and will pick this task up.
                queue.add(task);
                return;
            }

            // Snapshotting runCount here lets the check below tell whether the worker started in
            // the meantime.
            oldRunCount = runCount;

            // The task is wrapped so this exact entry can be found and removed if the delegate
            // rejects the worker.
            waiterTask = new RunnableWrapper(task, 1);
            queue.add(waiterTask);
            state = 2;
        }

        try {
            delegate.execute(worker);
        } catch (RuntimeException | Error e) {
            synchronized (queue) {
                // A rejected task is dropped silently only if it could still be taken back out of the queue.
                boolean removed = (state == 1 || state == 2) && queue.removeLastOccurrence(waiterTask);
                // Errors that are not rejections always propagate; a rejection is rethrown only
                // when the task was withdrawn and so will never run.
                if (!(e instanceof RejectedExecutionException) || removed) {
                    throw e;
                }
            }
            return;
        }

        // Read without the lock as a cheap pre-check; the guarded recheck below decides.
        if (state == 2) {
            synchronized (queue) {
                // The worker has not started yet, so later tasks can simply be queued for it.
                if (runCount == oldRunCount && state == 2) {
                    state = 3;
                }
            }
        }
    }

    @Override
    public final String toString() {
        return "SequentialExecutor@" + System.identityHashCode(this) + "{" + delegate + "}";
    }
}
