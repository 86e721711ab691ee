package app.launcher;

import android.content.SharedPreferences;

/**
 * Boolean settings kept under a key (see PreferenceProperty).
 */
public final class PrefDelegates {
    private PrefDelegates() {
    }

    public static PrefBoolean booleanPref(SharedPreferences preferences, String key, boolean defaultValue) {
        return new PrefBoolean(preferences, key, defaultValue, 0);
    }
}
