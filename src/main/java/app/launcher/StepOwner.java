package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * Holds the suspend step that ResumableStep re-enters after a suspension; each call returns
 * its result or COROUTINE_SUSPENDED.
 */
public interface StepOwner {
    Object runStep(Object first, Object second, Continuation continuation);
}
