package app.launcher;

import android.content.SharedPreferences;

/**
 * Boolean settings kept under a key (see PreferenceProperty).
 */
public final class PreferenceHelper {
    private PreferenceHelper() {
    }

    /** The setting under key, to read, write and watch. */
    public static PrefBoolean getBoolean(SharedPreferences preferences, String key, boolean defaultValue) {
        return new PrefBoolean(preferences, key, defaultValue, 0);
    }

    /** The value now stored under key, boxed. */
    public static Boolean getBoolean(SharedPreferences preferences, String key, boolean defaultValue, boolean boxed) {
        return preferences.getBoolean(key, defaultValue);
    }
}
