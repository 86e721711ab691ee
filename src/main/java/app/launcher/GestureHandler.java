/*
 * Holds eight collaborators in public final fields, set once in the constructor and never
 * reassigned; the class has no behaviour of its own, so any use of these dependencies happens in
 * code that reads the fields.
 */
package app.launcher;

import android.content.Context;

import dralalio.launcher.savesystem.Database;

/**
 * Built only by the app's Koin definitions (b.ProviderFactory case 19): keeps the dependencies they
 * resolve for it.
 */
public final class GestureHandler {
    public final Context context;
    public final GestureAction gestureAction;
    public final GestureSettings gestureSettings;
    public final Database database;
    public final LayoutAction layoutAction;
    public final AppAction appAction;
    public final ContactAction contactAction;
    public final Marker6 usageTracker;

    /**
     * Stores each argument unchanged and checks none for null, so a field is null exactly when the
     * caller passed null for it.
     */
    public GestureHandler(Context context, GestureAction gestureAction, GestureSettings gestureSettings, Database database, LayoutAction layoutAction, AppAction appAction, ContactAction contactAction, Marker6 usageTracker) {
        this.context = context;
        this.gestureAction = gestureAction;
        this.gestureSettings = gestureSettings;
        this.database = database;
        this.layoutAction = layoutAction;
        this.appAction = appAction;
        this.contactAction = contactAction;
        this.usageTracker = usageTracker;
    }
}
