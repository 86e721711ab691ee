package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * Holds the suspend shortcut operation that SuspendContinuation9 re-enters after a suspension; each call returns
 * its result or COROUTINE_SUSPENDED.
 */
public interface ShortcutOperation {
    Object execute(Continuation continuation);
}
