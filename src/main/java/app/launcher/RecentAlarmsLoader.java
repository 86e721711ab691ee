package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * Holds the suspend collection of recent alarms that ValueContinuation2 re-enters after a suspension; each call returns
 * its result or COROUTINE_SUSPENDED.
 */
public interface RecentAlarmsLoader {
    Object collectRecentAlarms(Continuation continuation);
}
