package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * Built only by the app's Koin definitions (ComponentFactory2 case 5): keeps the dependencies they
 * resolve for it.
 */
public final class ShortcutStore {
    public final PrefsProvider prefsProvider;
    public final CoroutineScope coroutineScope;
    public final ReminderFlow reminderFlow;

    public ShortcutStore(PrefsProvider prefsProvider, CoroutineScope coroutineScope, ReminderFlow reminderFlow) {
        this.prefsProvider = prefsProvider;
        this.coroutineScope = coroutineScope;
        this.reminderFlow = reminderFlow;
    }
}
