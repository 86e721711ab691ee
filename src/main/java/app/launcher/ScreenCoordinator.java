package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * Runs the content of one screen of the navigator: its loader, host configuration, the widget
 * host and the event store it reads from. Bound to the host as its entry when a home widget that
 * does not open in a popup is to be moved and resized (AppDetailsActionHandler 22/23): resolving
 * it takes the navigator back to the home list and sets it editing (HomeScreen.editMode), where
 * its widgets are arranged, and shows the list again; the host then moves on from it, so no later
 * screen runs it again.
 */
public final class ScreenCoordinator extends CoroutineImpl {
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

    @Override
    public final Object resolve(CoroutineScope2 scope, Continuation continuation) {
        HomeScreen home = navigator.rootScreen;
        navigator.navigateToRoot();
        home.editMode = true;
        home.stackChanged();
        ((AppCompatHost) navigator.screenStack).moveOn(this);
        return home;
    }
}
