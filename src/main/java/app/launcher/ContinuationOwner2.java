package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * Holds the suspend body that ContinuationWrapper re-enters after a suspension; each call returns
 * its result or COROUTINE_SUSPENDED.
 */
public interface ContinuationOwner2 {
    Object invokeSuspend(Object first, Object second, Continuation continuation);
}
