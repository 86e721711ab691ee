/*
 * A Boolean setting in SharedPreferences under one key; all of its reading and writing comes from
 * PreferenceProperty.
 */
package app.launcher;

import android.content.SharedPreferences;

/**
 * A boolean setting (see PreferenceProperty).
 */
public final class BooleanPreference extends PreferenceProperty<Boolean> {
    /**
     * Passes each argument unchanged to PreferenceProperty; this class only fixes the value type
     * to Boolean.
     */
    public BooleanPreference(SharedPreferences preferences, String key, Boolean defaultValue, int mask) {
        super(preferences, key, defaultValue, mask);
    }
}
