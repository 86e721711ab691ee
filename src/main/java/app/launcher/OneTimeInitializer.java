/*
 * Runs the subclass hook onInitialize at most once through initialize, and lets callers check that
 * this has happened. The constructor and a successful initialization each bump a different
 * remoteConfig counter.
 */
package app.launcher;

public abstract class OneTimeInitializer extends ServiceComponent {

    public boolean initialized;

    public abstract void onInitialize();

    public OneTimeInitializer(ServiceContainer component) {
        super(component);
        remoteConfig.eventLogger++;
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else {
            this.onInitialize();
            remoteConfig.dialogs++;
            // The flag is set only after onInitialize returns, so if the hook throws, initialize
            // can be called again.
            this.initialized = true;
        }
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
