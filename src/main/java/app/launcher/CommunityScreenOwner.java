package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * Holds the suspend work that SuspendContinuationA re-enters after a suspension; each call returns
 * its result or COROUTINE_SUSPENDED.
 */
public interface CommunityScreenOwner {
    Object resume(Object argument, Continuation continuation);
}
