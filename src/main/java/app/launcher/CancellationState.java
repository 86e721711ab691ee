package app.launcher;

/**
 * The state of a cancelled future: whether the cancel may interrupt the running task.
 */
public final class CancellationState {
    public final boolean mayInterrupt;

    public CancellationState(boolean mayInterrupt) {
        this.mayInterrupt = mayInterrupt;
    }
}
