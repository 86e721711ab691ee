package app.launcher;

/**
 * The home screen's event view-model store (EventViewModelStore) the screen navigator is built
 * with: its root state is the node dependencies every home list screen is built from, the one the
 * favorites edit screen (PendingAction) takes. No reader uses the other five states.
 */
public final class HomeEventViewModelStore extends EventViewModelStore {
    public HomeEventViewModelStore(NodeDependencies dependencies) {
        this.rootState = dependencies;
    }
}
