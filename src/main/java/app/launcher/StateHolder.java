/*
 * Holds a single progress listener reference that never changes after construction.
 */
package app.launcher;

public final class StateHolder {
    public final ProgressListener state;

    public StateHolder(final ProgressListener state) {
        this.state = state;
    }
}
