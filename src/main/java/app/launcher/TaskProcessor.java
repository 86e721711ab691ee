package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * Holds the suspend processing that ContinuationWrapper5 re-enters after a suspension; each call returns
 * its result or COROUTINE_SUSPENDED.
 */
public interface TaskProcessor {
    Object process(Object argument, Continuation continuation);
}
