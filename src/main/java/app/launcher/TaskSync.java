package app.launcher;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.LockSupport;

/**
 * Runs a future's task once and completes the future with its result or failure. The reference
 * holds the thread running the task, so a cancelling thread can interrupt it (TaskFuture.done);
 * IDLE once done, RUNNER while the runner is parked until an interrupt under way has finished.
 */
public final class TaskSync extends AtomicReference<Runnable> implements Runnable {
    public static final ProviderColumns RUNNER = new ProviderColumns(1);
    public static final ProviderColumns IDLE = new ProviderColumns(2);

    public final TaskFuture future;
    public final Callable callable;

    public TaskSync(TaskFuture future, Callable callable) {
        this.future = future;
        this.callable = callable;
    }

    @Override
    public void run() {
        Thread current = Thread.currentThread();
        if (!compareAndSet(null, current)) {
            return;
        }
        boolean run = !future.isDone();
        Object result = null;
        Throwable error = null;
        try {
            if (run) {
                result = callable.call();
            }
        } catch (Throwable t) {
            error = t;
        } finally {
            if (!compareAndSet(current, IDLE)) {
                // A cancel is interrupting this thread: wait until it has, then clear the interrupt.
                while (true) {
                    Runnable state = get();
                    if (state == IDLE) {
                        break;
                    }
                    if (state instanceof ThreadOwnedTask) {
                        compareAndSet(state, RUNNER);
                    } else if (state == RUNNER) {
                        LockSupport.park(this);
                    }
                }
                Thread.interrupted();
            }
            if (run) {
                if (error == null) {
                    future.set(result);
                } else {
                    future.setException(error);
                }
            }
        }
    }

    @Override
    public String toString() {
        Runnable state = get();
        String status = state == IDLE ? "running=[DONE]" : state instanceof Thread || state instanceof ThreadOwnedTask || state == RUNNER
                ? "running=[RUNNING ON " + (state instanceof Thread ? ((Thread) state).getName() : "?") + "]" : "running=[NOT STARTED YET]";
        return status + ", " + callable;
    }
}
