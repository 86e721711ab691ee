/*
 * Runs queued callbacks under a private lock object. enqueue adds to a deque made on first use,
 * and drain polls and runs entries until the deque is empty. The registered flag lets only one
 * caller drain at a time; any other call returns at once and leaves the entries to the drain
 * already running.
 */
package app.launcher;

import java.util.ArrayDeque;

/**
 * The lock-guarded callback queue the shrinker merged into SettingsObserver (its mode 1); no live
 * caller builds it.
 */
public final class SettingsObserverOrphans {
    public boolean registered;
    public final Object context;
    public Object queue;

    /**
     * Only mode 1 is accepted and any other value throws, so every built instance has its lock
     * object.
     */
    public SettingsObserverOrphans(int i) {
        switch (i) {
            case 1:
                this.context = new Object();
                return;
            default:
                throw new IllegalArgumentException("no queue of mode " + i);
        }
    }

    public void drain(VoidFuture future) {
        synchronized (this.context) {
            if (((ArrayDeque) this.queue) == null || this.registered) {
                return;
            }
            this.registered = true;
        }
        // Each callback runs outside the lock, so other threads can enqueue meanwhile and the
        // running drain picks those entries up; the flag is cleared in the same locked step that
        // finds the deque empty.
        while (true) {
            Object poll;
            synchronized (this.context) {
                poll = ((ArrayDeque) this.queue).poll();
                if (poll == null) {
                    this.registered = false;
                    return;
                }
            }
            ((PendingCallback) poll).run(future);
        }
    }

    public void enqueue(PendingCallback pendingCallback) {
        synchronized (this.context) {
            if (((ArrayDeque) this.queue) == null) {
                this.queue = new ArrayDeque();
            }
            ((ArrayDeque) this.queue).add(pendingCallback);
        }
    }
}
