package app.launcher;

/**
 * Runs the content of one screen of the navigator: its loader, host configuration, the widget
 * host and the event store it reads from.
 */
public final class ScreenCoordinator {
    public final ScreenNavigator navigator;
    public final ApiClient2 loader;
    public final ActivityHost config;
    public final IteratorState iteratorState;
    public final EventDaoProvider dispatcher;

    public ScreenCoordinator(ScreenNavigator navigator, ApiClient2 loader, ActivityHost config,
                             IteratorState iteratorState, EventDaoProvider dispatcher) {
        this.navigator = navigator;
        this.loader = loader;
        this.config = config;
        this.iteratorState = iteratorState;
        this.dispatcher = dispatcher;
    }
}
