/*
 * Joins a ListenableTask with a ScheduledFuture. The task supplies results, completion, listener
 * registration and cancellation. The scheduled future supplies the remaining delay and the
 * ordering between delayed items. Callers see one object that can be both awaited and queued by
 * delay.
 */
package app.launcher;

import java.util.concurrent.Delayed;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ScheduledListenableFuture extends ForwardingFuture implements ScheduledFuture, RunnableExecutor, Future {
    public final ListenableTask delegate;
    public final ScheduledFuture scheduledDelegate;

    public ScheduledListenableFuture(ListenableTask listenableTask, ScheduledFuture scheduledFuture) {
        super(19);
        this.delegate = listenableTask;
        this.scheduledDelegate = scheduledFuture;
    }

    @Override
    public final void execute(Runnable runnable, Executor executor) {
        this.delegate.execute(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean z) {
        // The scheduled future is cancelled only when the task's own cancel returned true. The
        // returned flag always reflects the task, not the timer.
        boolean cancel = this.delegate.cancel(z);
        if (cancel) {
            this.scheduledDelegate.cancel(z);
        }
        return cancel;
    }

    @Override
    public final int compareTo(Object obj) {
        // Throws ClassCastException if the argument is not a Delayed.
        Delayed delayed = (Delayed) obj;
        return this.scheduledDelegate.compareTo(delayed);
    }

    @Override
    public final Object get() throws InterruptedException {
        return this.delegate.get();
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return this.scheduledDelegate.getDelay(timeUnit);
    }

    @Override
    public final boolean isCancelled() {
        // Cancellation is read from the task's stored value, not from the scheduled future.
        return this.delegate.value instanceof CancelledValue;
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return this.delegate.get(j, timeUnit);
    }
}
