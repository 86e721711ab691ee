package app.launcher;

import android.content.SharedPreferences;

/**
 * The icon assistant's settings (read by its dialog, ActionDispatcher2 opcode 1): whether the
 * assistant is on (its dialog's switch), which its Autocorrect follows, kept in the app's
 * preferences under the key the settings item IconAssistant is bound to (PreferenceItemList).
 */
public final class PurchaseAction {
    public final SharedPreferences preferences;
    public boolean restoreEnabled;
    public static final String ENABLED_KEY = "dralalio.launcher.key.ICON_ASSISTANT_ENABLED";

    public PurchaseAction(SharedPreferences preferences) {
        this.preferences = preferences;
        this.restoreEnabled = preferences.getBoolean(ENABLED_KEY, false);
    }

    public final boolean isAutocorrectEnabled() {
        return this.preferences.getBoolean(ENABLED_KEY, false);
    }
}
