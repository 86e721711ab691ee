/*
 * Holds the single outcome of a Play services Task. The outcome is set once by setResult,
 * setException or setCancelled, and any second call throws. Listeners register through
 * whenComplete, which either queues them or, once the task is complete, hands them straight to
 * their executor; finish drains that queue. Each listener kind checks the outcome itself, so
 * success, failure and cancel listeners run only on their own outcome, while complete listeners
 * always run. dispatch chains a second VoidFuture that completes from a transformer run on this
 * one.
 */
package app.launcher;

import android.app.Activity;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * A task of Play services' Task model that its producer completes once, with a result, an
 * exception or a cancellation. Listeners added before completion run when it completes, later
 * ones at once, each on its executor.
 */
public class VoidFuture extends Task<Object> {
    /**
     * Guards every field below; completing and queuing both take it, so a listener added while the
     * task completes is neither lost nor run twice.
     */
    private final Object lock = new Object();
    private final ArrayList<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private boolean cancelled;
    private Object result;
    private Exception exception;

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            // A cancelled task, or one with an exception, is not successful; a null result set by
            // setResult still is.
            return complete && !cancelled && exception == null;
        }
    }

    @Override
    public boolean isCanceled() {
        synchronized (lock) {
            return cancelled;
        }
    }

    public boolean isCancelled() {
        return isCanceled();
    }

    @Override
    public Object getResult() {
        synchronized (lock) {
            checkReadable();
            if (exception != null) {
                // This form never throws a failure bare: the task's exception always comes
                // wrapped.
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public <X extends Throwable> Object getResult(Class<X> exceptionType) throws X {
        synchronized (lock) {
            checkReadable();
            // Example: after setException(new IOException()), getResult(IOException.class) throws
            // that IOException itself, while getResult(IllegalStateException.class) falls through
            // and throws it wrapped. A null exception is an instance of nothing, so a successful
            // task returns its result.
            if (exceptionType.isInstance(exception)) {
                throw exceptionType.cast(exception);
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    /** The result of a successful task. */
    public Object getValue() {
        return getResult();
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public void setResult(Object value) {
        finish(value, null, false);
    }

    public void setException(Exception e) {
        finish(null, e, false);
    }

    public void setCancelled() {
        finish(null, null, true);
    }

    @Override
    public Task<Object> addOnCompleteListener(Executor executor, OnCompleteListener<Object> listener) {
        whenComplete(executor, () -> listener.onComplete(this));
        return this;
    }

    @Override
    public Task<Object> addOnSuccessListener(OnSuccessListener<? super Object> listener) {
        return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<Object> addOnSuccessListener(Activity activity, OnSuccessListener<? super Object> listener) {
        // The activity is not used: the listener runs on the main thread, as in the form without
        // an executor.
        return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<Object> addOnSuccessListener(Executor executor, OnSuccessListener<? super Object> listener) {
        whenComplete(executor, () -> {
            if (isSuccessful()) {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    @Override
    public Task<Object> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<Object> addOnFailureListener(Activity activity, OnFailureListener listener) {
        return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<Object> addOnFailureListener(Executor executor, OnFailureListener listener) {
        whenComplete(executor, () -> {
            Exception failure = getException();
            // A cancelled task has no exception, so failure listeners stay silent on cancellation.
            if (failure != null) {
                listener.onFailure(failure);
            }
        });
        return this;
    }

    @Override
    public Task<Object> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        whenComplete(executor, () -> {
            if (isCanceled()) {
                listener.onCanceled();
            }
        });
        return this;
    }

    /**
     * Once this task completes, hands it to the transformer on the executor; the returned task
     * completes with what the transformer returns, or, when that is a task, as that task does.
     */
    public VoidFuture dispatch(Executor executor, FutureTransformer transformer) {
        VoidFuture next = new VoidFuture();
        whenComplete(executor, () -> {
            Object out;
            try {
                // The transformer receives this task whatever its outcome, so it must check for
                // failure or cancellation itself; anything it throws fails the returned task.
                out = transformer.transform(this);
            } catch (Exception e) {
                next.setException(e);
                return;
            }
            if (out instanceof Task) {
                ((Task<?>) out).addOnCompleteListener(Runnable::run, done -> {
                    if (done.isCanceled()) {
                        next.setCancelled();
                    } else if (done.getException() != null) {
                        next.setException(done.getException());
                    } else {
                        next.setResult(done.getResult());
                    }
                });
            } else {
                next.setResult(out);
            }
        });
        return next;
    }

    private void checkReadable() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (cancelled) {
            throw new CancellationException("Task is already canceled.");
        }
    }

    private void finish(Object value, Exception failure, boolean cancel) {
        ArrayList<Runnable> toRun;
        synchronized (lock) {
            // A second setResult, setException or setCancelled throws here and leaves the first
            // outcome untouched.
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = failure;
            cancelled = cancel;
            // The queue is copied and cleared under the lock but run after the lock is released.
            // Listener code that reads this task's state takes the same lock, so it never runs
            // with the lock already held.
            toRun = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable action : toRun) {
            action.run();
        }
    }

    private void whenComplete(Executor executor, Runnable action) {
        synchronized (lock) {
            if (!complete) {
                // The wrapper calls the executor only when finish runs it, so the listener runs on
                // its own executor, not on the completing thread.
                waiting.add(() -> executor.execute(action));
                return;
            }
        }
        // The task is already complete, so the listener goes to its executor at once, outside the
        // lock.
        executor.execute(action);
    }
}
