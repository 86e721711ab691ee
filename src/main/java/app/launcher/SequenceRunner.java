package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * Holds the suspend sequence run that SuspendFrame re-enters after a suspension; each call returns
 * its result or COROUTINE_SUSPENDED.
 */
public interface SequenceRunner {
    Object execute(Object first, Object second, Continuation continuation);

    static Object execute(SequenceRunner owner, Object first, Object second, Continuation continuation) {
        return owner.execute(first, second, continuation);
    }
}
