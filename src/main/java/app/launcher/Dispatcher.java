package app.launcher;

import dralalio.launcher.backend.analytics.event.model.Event;

/**
 * dispatch returns a plain Object, so the result type is not checked here.
 */
public interface Dispatcher {

    Object dispatch(Event event);

    void register(Action2 action);
}
