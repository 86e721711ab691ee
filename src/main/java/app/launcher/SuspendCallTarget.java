package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * Holds the suspend call that SuspendCallWrapper re-enters after a suspension; each call returns
 * its result or COROUTINE_SUSPENDED.
 */
public interface SuspendCallTarget {
    Object runCall(Object first, Object second, int flags, boolean force, Continuation continuation);

    static Object runCall(SuspendCallTarget owner, Object first, Object second, int flags, boolean force, Continuation continuation) {
        return owner.runCall(first, second, flags, force, continuation);
    }
}
