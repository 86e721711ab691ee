package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * Holds the suspend body that ContinuationImpl3 re-enters after a suspension; each call returns
 * its result or COROUTINE_SUSPENDED.
 */
public interface SuspendFunction {
    Object accept(Object argument, Continuation continuation);
}
