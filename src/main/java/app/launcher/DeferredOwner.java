package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * Holds the suspend work that DeferredCall re-enters after a suspension; each call returns
 * its result or COROUTINE_SUSPENDED.
 */
public interface DeferredOwner {
    Object resume(boolean flag, Object argument, Continuation continuation);
}
