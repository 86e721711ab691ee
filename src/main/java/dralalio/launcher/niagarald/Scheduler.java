package dralalio.launcher.niagarald;

import kotlin.coroutines.Continuation;

/**
 * Holds the suspend scheduling that ScheduleContinuation re-enters after a suspension; each call returns
 * its result or COROUTINE_SUSPENDED.
 */
public interface Scheduler {
    Object schedule(Object argument, Continuation continuation);
}
