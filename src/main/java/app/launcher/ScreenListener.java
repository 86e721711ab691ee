package app.launcher;

/**
 * Told when the screen state ScreenTimeTracker follows changes (state 1: on), with the wall-clock
 * and elapsed-realtime times of the event.
 */
public interface ScreenListener {
    void onScreenStateChanged(int state, long wallTime, long elapsedRealtime);
}
