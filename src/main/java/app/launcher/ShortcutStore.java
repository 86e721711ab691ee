package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * The app shortcuts' store as the launcher's apps wrapper and shortcut coordinator get it: the
 * preferences it keeps them in, the scope its work runs in and the reminders it feeds.
 */
public final class ShortcutStore {
    public final PrefsProvider prefs;
    public final CoroutineScope scope;
    public final ReminderFlow reminders;

    public ShortcutStore(PrefsProvider prefs, CoroutineScope scope, ReminderFlow reminders) {
        this.prefs = prefs;
        this.scope = scope;
        this.reminders = reminders;
    }
}
