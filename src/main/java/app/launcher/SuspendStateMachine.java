package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * Holds the suspend step that ResumableSuspend re-enters after a suspension; each call returns
 * its result or COROUTINE_SUSPENDED.
 */
public interface SuspendStateMachine {
    Object suspendStep(int flags, Object first, int index, Object second, Continuation continuation);
}
