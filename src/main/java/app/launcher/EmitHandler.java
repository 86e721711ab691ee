package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * Holds the suspend emission that SuspendResume re-enters after a suspension; each call returns
 * its result or COROUTINE_SUSPENDED.
 */
public interface EmitHandler {
    Object invoke(Object value, Continuation continuation);
}
