package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * Holds the suspend call that ResumeWrapper re-enters after a suspension; each call returns
 * its result or COROUTINE_SUSPENDED.
 */
public interface NetworkEngine {
    Object resume(Object argument, Continuation continuation);
}
