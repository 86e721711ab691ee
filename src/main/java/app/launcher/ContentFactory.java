/*
 * Keeps four shared dependencies and passes them, with a caller-supplied navigator, to each
 * ScreenCoordinator it creates.
 */
package app.launcher;

public final class ContentFactory {
    public final ApiClient2 loader;
    public final ActivityHost config;
    public final IteratorState iteratorState;
    public final EventDaoProvider dispatcher;

    public ContentFactory(ApiClient2 loader, ActivityHost config, IteratorState iteratorState, EventDaoProvider dispatcher) {
        this.loader = loader;
        this.config = config;
        this.iteratorState = iteratorState;
        this.dispatcher = dispatcher;
    }

    /**
     * Each call builds a fresh coordinator, and every coordinator shares the same four dependency
     * instances.
     */
    public final ScreenCoordinator createCoordinator(ScreenNavigator navigator) {
        return new ScreenCoordinator(navigator, this.loader, this.config, this.iteratorState, this.dispatcher);
    }
}
