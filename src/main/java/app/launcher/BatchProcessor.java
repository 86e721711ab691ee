package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * Holds the suspend batch processing that SuspendLambdaState re-enters after a suspension; each call returns
 * its result or COROUTINE_SUSPENDED.
 */
public interface BatchProcessor {
    Object process(Object first, Object second, Continuation continuation);
}
