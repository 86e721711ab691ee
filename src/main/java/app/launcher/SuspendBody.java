package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * Holds the suspend body that ResumableContinuation re-enters after a suspension; each call returns
 * its result or COROUTINE_SUSPENDED.
 */
public interface SuspendBody {
    Object invoke(Object first, Object second, Continuation continuation);
}
