package app.launcher;

import java.util.logging.Level;

/**
 * The one drain loop of a {@link SequentialExecutor}: run on the delegate, it takes the queued
 * tasks one at a time, in order, until the queue is empty, and then sets the executor idle (1).
 * A task that throws is logged and the loop goes on; an interrupt seen during a task is restored
 * when the loop ends.
 */
public final class QueueWorker implements Runnable {
    public final SequentialExecutor executor;
    /** The task running now, null between tasks. */
    public Runnable task;

    public QueueWorker(SequentialExecutor executor) {
        this.executor = executor;
    }

    @Override
    public void run() {
        try {
            workOnQueue();
        } catch (Error e) {
            synchronized (executor.queue) {
                executor.state = 1;
            }
            throw e;
        }
    }

    private void workOnQueue() {
        boolean interruptedDuringTask = false;
        boolean hasSetRunning = false;
        try {
            while (true) {
                synchronized (executor.queue) {
                    if (!hasSetRunning) {
                        // Another worker already drains the queue: leave it to that one.
                        if (executor.state == 4) {
                            return;
                        }
                        executor.runCount++;
                        executor.state = 4;
                        hasSetRunning = true;
                    }
                    task = executor.queue.poll();
                    if (task == null) {
                        executor.state = 1;
                        return;
                    }
                }
                interruptedDuringTask |= Thread.interrupted();
                try {
                    task.run();
                } catch (RuntimeException e) {
                    SequentialExecutor.log.log(Level.SEVERE, "Exception while executing runnable " + task, e);
                } finally {
                    task = null;
                }
            }
        } finally {
            if (interruptedDuringTask) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public String toString() {
        Runnable current = task;
        return current != null ? "SequentialExecutorWorker{running=" + current + "}" : "SequentialExecutorWorker{state=" + executor.state + "}";
    }
}
