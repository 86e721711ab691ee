package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * Holds the suspend call that ContinuationWrapper3 re-enters after a suspension; each call returns
 * its result or COROUTINE_SUSPENDED.
 */
public interface Continuation2 {
    Object execute(Continuation continuation);
}
