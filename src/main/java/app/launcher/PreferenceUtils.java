/*
 * Boolean setting helpers: one returns a watchable property over a key, the other writes a value
 * once.
 */
package app.launcher;

import android.content.SharedPreferences;

/**
 * Boolean settings kept under a key (see PreferenceProperty).
 */
public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    public static PreferenceProperty<Boolean> booleanPreference(SharedPreferences preferences, String key, boolean defaultValue) {
        return new PreferenceProperty<>(preferences, key, defaultValue);
    }

    /**
     * apply updates the in-memory value at once and the disk in the background, and change
     * listeners on the key are still told.
     */
    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
