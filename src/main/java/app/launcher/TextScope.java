package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * Holds the suspend text step that SuspendContinuation5 re-enters after a suspension; each call returns
 * its result or COROUTINE_SUSPENDED.
 */
public interface TextScope {
    Object advance(Object argument, int index, Continuation continuation);

    static Object advance(TextScope owner, Object argument, int index, Continuation continuation) {
        return owner.advance(argument, index, continuation);
    }
}
