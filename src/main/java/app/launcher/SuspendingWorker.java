package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * Holds the suspend work that SuspendedContinuation re-enters after a suspension; each call returns
 * its result or COROUTINE_SUSPENDED.
 */
public interface SuspendingWorker {
    Object resume(Object argument, Continuation continuation);
}
