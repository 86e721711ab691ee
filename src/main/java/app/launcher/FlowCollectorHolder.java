package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * Holds the suspend collection that FlowCollectorContinuation re-enters after a suspension; each call returns
 * its result or COROUTINE_SUSPENDED.
 */
public interface FlowCollectorHolder {
    Object resume(long startTime, Object argument, Continuation continuation);
}
