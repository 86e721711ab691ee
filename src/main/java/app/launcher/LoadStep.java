package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * Holds the suspend bitmap load that BitmapLoadContinuation re-enters after a suspension; each call returns
 * its result or COROUTINE_SUSPENDED.
 */
public interface LoadStep {
    Object invoke(Object first, Object second, boolean decoded, boolean loaded, Continuation continuation);
}
