package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * Holds the suspend run that SuspendResultContinuation re-enters after a suspension; each call returns
 * its result or COROUTINE_SUSPENDED.
 */
public interface SuspendOwner {
    Object run(Object first, Object second, Object third, Continuation continuation);
}
