package app.launcher;

import java.util.LinkedHashSet;

/**
 * Follows one device condition (charging, battery, storage, network) for the work constraints
 * that depend on it: tracking runs while anyone listens, and {@link #state} holds the last
 * value seen.
 */
public abstract class ControllerContext {
    public final Object lock = new Object();
    public final LinkedHashSet listeners = new LinkedHashSet();
    /** The last value seen; null until first read or tracked. */
    public Object state;

    /** Reads the condition from the system now. */
    public abstract Object computeState();

    /** Starts following changes of the condition. */
    public abstract void startTracking();

    /** Stops following changes of the condition. */
    public abstract void stopTracking();

    /** The current value: the tracked one, or read from the system when nothing tracks it yet. */
    public final Object getValue() {
        synchronized (lock) {
            if (state == null) {
                state = computeState();
            }
            return state;
        }
    }
}
