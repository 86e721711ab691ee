package app.launcher;

/**
 * Base of the components built on a ServiceContainer; counts how often they were created and
 * initialized.
 */
public abstract class ServiceComponent {
    public final ServiceContainer component;
    public final Counts remoteConfig = new Counts();

    public ServiceComponent(ServiceContainer component) {
        this.component = component;
    }

    /** Counters of a component's life: creations and initializations. */
    public static final class Counts {
        public int eventLogger;
        public int dialogs;
    }
}
