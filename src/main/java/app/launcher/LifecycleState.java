/*
 * Ordered lifecycle stages; isAtLeast compares by declaration order, so RESUMED is at least
 * STARTED.
 */
package app.launcher;

public enum LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED;

    public final boolean isAtLeast(LifecycleState state) {
        return this.compareTo(state) >= 0;
    }

    LifecycleState() {
    }
}
