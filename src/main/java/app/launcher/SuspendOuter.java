package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * Holds the suspend body that ContinuationImpl2 re-enters after a suspension; each call returns
 * its result or COROUTINE_SUSPENDED.
 */
public interface SuspendOuter {
    Object runSuspend(int flags, Object first, int index, Object second, Continuation continuation);
}
