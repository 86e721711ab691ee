/*
 * A gate that threads wait on: open sets a flag and wakes all waiters, close clears it, and each
 * block method waits until the flag is set. Every method is synchronized on the instance, which
 * wait and notifyAll require. The timed forms use SystemClock.elapsedRealtime for their deadline.
 * The uninterruptible forms keep waiting through interrupts.
 */
package app.launcher;

import android.os.SystemClock;

public final class GateSignal {
    public final ConditionLock lock;
    public boolean opened;

    public GateSignal() {
        this(ConditionLock.DEFAULT);
    }

    public synchronized void open() {
        // Only a change from closed to open wakes waiters; opening an open gate does nothing.
        if (!this.opened) {
            this.opened = true;
            notifyAll();
        }
    }

    public synchronized void close() {
        this.opened = false;
    }

    public synchronized void block() throws InterruptedException {
        while (!this.opened) {
            this.lock.getClass();
            wait();
        }
    }

    public synchronized boolean block(long timeoutMs) throws InterruptedException {
        // A zero or negative timeout never waits and just reports the current state.
        if (timeoutMs <= 0) {
            return this.opened;
        }
        this.lock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long endMs = timeoutMs + elapsedRealtime;
        if (endMs < elapsedRealtime) {
            // The end time overflowed, so wait without a timeout.
            block();
        } else {
            // wait can return early or spuriously, so the loop re-reads the clock and waits only
            // for what is left: a timeout of 500 at clock 1000 gives end 1500, and a wake at 1200
            // waits 300 more.
            while (!this.opened && elapsedRealtime < endMs) {
                this.lock.getClass();
                wait(endMs - elapsedRealtime);
                this.lock.getClass();
                elapsedRealtime = SystemClock.elapsedRealtime();
            }
        }
        // True if the gate opened, false if the deadline passed first.
        return this.opened;
    }

    public synchronized void blockUninterruptible() {
        // Interrupts are recorded instead of ending the wait, then restored on exit so the caller
        // still sees the thread's interrupt status.
        boolean wasInterrupted = false;
        while (!this.opened) {
            try {
                this.lock.getClass();
                wait();
            } catch (InterruptedException e) {
                wasInterrupted = true;
            }
        }
        if (wasInterrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public synchronized boolean blockUninterruptible(long timeoutMs) {
        if (timeoutMs <= 0) {
            return this.opened;
        }
        this.lock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long endMs = timeoutMs + elapsedRealtime;
        if (endMs < elapsedRealtime) {
            // The end time overflowed, so wait without a timeout.
            blockUninterruptible();
        } else {
            boolean wasInterrupted = false;
            while (!this.opened && elapsedRealtime < endMs) {
                try {
                    this.lock.getClass();
                    wait(endMs - elapsedRealtime);
                } catch (InterruptedException e) {
                    wasInterrupted = true;
                }
                this.lock.getClass();
                elapsedRealtime = SystemClock.elapsedRealtime();
            }
            if (wasInterrupted) {
                Thread.currentThread().interrupt();
            }
        }
        return this.opened;
    }

    public GateSignal(ConditionLock conditionLock) {
        this.lock = conditionLock;
    }
}
