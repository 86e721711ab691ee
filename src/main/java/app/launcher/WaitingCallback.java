package app.launcher;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

/**
 * The callback a coroutine waits in (StateDispatcher.await): the next time the app comes to the
 * foreground it leaves the dispatcher's list and resumes the coroutine.
 */
public final class WaitingCallback implements StateCallback {
    public final StateDispatcher dispatcher;
    public final CancellableContinuation waiter;

    public WaitingCallback(StateDispatcher dispatcher, CancellableContinuation waiter) {
        this.dispatcher = dispatcher;
        this.waiter = waiter;
    }

    @Override
    public void onStart() {
        dispatcher.callbacks.remove(this);
        waiter.resumeWith(Unit.INSTANCE);
    }

    /** Leaving the foreground does not end the wait: the callback stays for the next start. */
    @Override
    public void onStop() {
    }
}
