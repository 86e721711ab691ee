/*
 * Builds settings bound to one key, where the boxed type of the default picks the
 * SharedPreferences getter the property reads with.
 */
package app.launcher;

import android.content.SharedPreferences;

/**
 * Makes settings kept under a key (see PreferenceProperty).
 */
public final class PreferenceDelegates {
    private PreferenceDelegates() {
    }

    /**
     * The int default boxes to Integer, so reads go through getInt for this key.
     */
    public static PreferenceProperty<Integer> intPreference(SharedPreferences preferences, String key, int defaultValue) {
        return new PreferenceProperty<>(preferences, key, defaultValue);
    }

    public static PreferenceProperty<Boolean> booleanPreference(SharedPreferences preferences, String key, boolean defaultValue) {
        return new PreferenceProperty<>(preferences, key, defaultValue);
    }
}
