package app.launcher;

/**
 * A part of a component that fills its state once, in initialize, and checks that it did before
 * its state is read.
 */
public abstract class LazyInitComponent {
    public final ComponentHost host;
    private boolean initialized;

    public LazyInitComponent(ComponentHost host) {
        this.host = host;
    }

    /**
     * Fills the state; returns true when the subclass marks itself initialized later on its own,
     * false when it is initialized once this returns.
     */
    public abstract boolean computeLocale();

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (!computeLocale()) {
            initialized = true;
        }
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
