package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * Holds the suspend call that SuspendingCallContinuation re-enters after a suspension; each call returns
 * its result or COROUTINE_SUSPENDED.
 */
public interface SuspendingCaller {
    Object call(Object argument, Continuation continuation);
}
