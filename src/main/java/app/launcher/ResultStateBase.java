package app.launcher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * State of a future that completes once: value goes from null to its result (COMPLETED when there
 * is none), after which the listeners run once, in the order they were added.
 */
public abstract class ResultStateBase {
    public static final Object COMPLETED = new Object();
    public static final AtomicReferenceFieldUpdater updater =
            AtomicReferenceFieldUpdater.newUpdater(ResultStateBase.class, Object.class, "value");
    public static final ValueUpdater atomicHelper = new ValueUpdater();

    public volatile Object value;
    private final List listeners = new ArrayList();

    public boolean isDone() {
        return this.value != null;
    }

    /** Runs when the future completes; the base hands on to the listeners. */
    public static void onCompleted(ResultStateBase future) {
        complete(future);
    }

    /** Runs the listeners of a completed future, each once. */
    public static void complete(ResultStateBase future) {
        List pending;
        synchronized (future.listeners) {
            pending = new ArrayList(future.listeners);
            future.listeners.clear();
        }
        for (Object listener : pending) {
            ((Runnable) listener).run();
        }
        synchronized (future) {
            future.notifyAll();
        }
    }

    /** Runs listener when the future completes, at once if it already has. */
    public void addListener(Runnable listener) {
        synchronized (this.listeners) {
            if (!isDone()) {
                this.listeners.add(listener);
                return;
            }
        }
        listener.run();
    }

    public static final class ValueUpdater {
        public boolean compareAndSetValue(ResultStateBase future, Object expect, Object update) {
            return updater.compareAndSet(future, expect, update);
        }
    }
}
