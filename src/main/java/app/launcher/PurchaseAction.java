package app.launcher;

import android.content.SharedPreferences;

/**
 * The icon assistant's settings (read by its dialog, ActionDispatcher2 opcode 1): whether it
 * corrects icons of new apps and whether it restores the user's own icon choices on a pack change,
 * kept in the app's preferences.
 */
public final class PurchaseAction {
    public final SharedPreferences preferences;
    public boolean restoreEnabled;

    public PurchaseAction(SharedPreferences preferences) {
        this.preferences = preferences;
        this.restoreEnabled = preferences.getBoolean("icon_assistant_restore", false);
    }

    public final boolean isAutocorrectEnabled() {
        return this.preferences.getBoolean("icon_assistant_autocorrect", false);
    }
}
