package app.launcher;

import android.content.SharedPreferences;

/**
 * Hands the new value of one setting to an action each time its key changes. kind 0 is the only
 * form there is.
 */
public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final PreferenceProperty preference;
    public final TaskRouter action;
    public final int kind;

    public PreferenceChangeListener(PreferenceProperty preference, TaskRouter action, int kind) {
        this.preference = preference;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (this.preference.key.equals(key)) {
            this.action.dispatchAction(this.preference.getValue());
        }
    }
}
