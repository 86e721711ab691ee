package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * Holds the suspend load of a uri that UriLoadContinuation re-enters after a suspension; each call returns
 * its result or COROUTINE_SUSPENDED.
 */
public interface UriLoader {
    Object invoke(Object uri, boolean refresh, Continuation continuation);
}
