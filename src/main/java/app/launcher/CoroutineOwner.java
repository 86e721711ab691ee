package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * Holds the suspend work that ResultContinuation5 and SuspendingContinuation2 re-enter after a suspension; each call returns
 * its result or COROUTINE_SUSPENDED.
 */
public interface CoroutineOwner {
    Object execute(Object argument, Continuation continuation);

    Object loadDrawable(Object argument, Continuation continuation);
}
