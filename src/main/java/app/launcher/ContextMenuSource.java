package app.launcher;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The context menu source as the app's Koin definitions resolve it and hand it on (ServiceFactory3):
 * the state TaskDispatcher observes (ObservedState, DialogHost were its other names). It keeps the
 * kinds of dialog now shown over the screen, which ValueObserver keeps in step with the screen
 * host's entry, and updates itself for them in refresh.
 */
public abstract class ContextMenuSource {
    public final Set<DialogKind> activeDialogs = new LinkedHashSet<>();

    /** Called after every change of activeDialogs, even when the set stayed the same. */
    public abstract void refresh();
}
