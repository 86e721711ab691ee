/*
 * A Future that completes at most once. set, setException and cancel all go through complete,
 * which writes state under the object's lock only if it is still null. The first caller wins and
 * later callers get false. After the write the latch is released so blocked get calls wake, and
 * done runs on the completing thread. get maps the stored state back to a value, an
 * ExecutionException or a CancellationException.
 */
package app.launcher;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future completed once, by set, setException or cancel. state is null while pending, then the
 * value, a Failure, or a CancellationState; done runs once after it is set.
 */
public abstract class AbstractFutureTask implements Future {
    /**
     * Marker stored for a null result, because a null state means pending; result turns it back
     * into null.
     */
    private static final Object NULL = new Object();

    /**
     * Null while pending and written once under the lock. It is volatile, so isDone, isCancelled
     * and toString read it without locking.
     */
    public volatile Object state;
    /**
     * Counted down only by the winning completion; both get methods wait on it.
     */
    private final CountDownLatch latch = new CountDownLatch(1);

    protected boolean set(Object value) {
        return complete(value == null ? NULL : value);
    }

    protected boolean setException(Throwable error) {
        return complete(new Failure(error));
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Nothing is interrupted here; the flag is only kept inside the CancellationState.
        return complete(new CancellationState(mayInterruptIfRunning));
    }

    private boolean complete(Object newState) {
        synchronized (this) {
            if (state != null) {
                return false;
            }
            state = newState;
        }
        // The latch and done run outside the lock, on whichever thread won the completion, so done
        // runs exactly once.
        latch.countDown();
        done();
        return true;
    }

    /** Runs once the future is complete. */
    public void done() {
    }

    /** What toString shows while the future is pending; null for nothing. */
    public String pendingToString() {
        return null;
    }

    @Override
    public boolean isCancelled() {
        return state instanceof CancellationState;
    }

    @Override
    public boolean isDone() {
        return state != null;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        latch.await();
        return result();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // A wait that runs out throws TimeoutException without looking at state.
        if (!latch.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return result();
    }

    private Object result() throws ExecutionException {
        Object current = state;
        if (current instanceof CancellationState) {
            throw new CancellationException("Task was cancelled.");
        }
        if (current instanceof Failure) {
            throw new ExecutionException(((Failure) current).error);
        }
        // Example: set(null) stores NULL, so get returns null rather than the marker.
        return current == NULL ? null : current;
    }

    @Override
    public String toString() {
        Object current = state;
        String status = current == null ? "PENDING" : current instanceof CancellationState ? "CANCELLED"
                : current instanceof Failure ? "FAILURE" : "SUCCESS";
        // pendingToString is asked only while pending, and a null answer leaves out the info part.
        String pending = current == null ? pendingToString() : null;
        return super.toString() + "[status=" + status + (pending != null ? ", info=[" + pending + "]" : "") + "]";
    }

    private static final class Failure {
        final Throwable error;

        Failure(Throwable error) {
            this.error = error;
        }
    }
}
