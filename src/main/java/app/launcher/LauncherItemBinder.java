package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * Built only by the app's Koin definitions (ComponentFactory2 case 9), which also bind it as the
 * BackupAction: keeps the dependencies they resolve for it.
 */
public final class LauncherItemBinder implements BackupAction {
    public final EventDaoProvider eventDaoProvider;
    public final CoroutineScope coroutineScope;

    public LauncherItemBinder(EventDaoProvider eventDaoProvider, CoroutineScope coroutineScope) {
        this.eventDaoProvider = eventDaoProvider;
        this.coroutineScope = coroutineScope;
    }
}
