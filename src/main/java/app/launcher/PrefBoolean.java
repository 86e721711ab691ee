/*
 * Passes its preferences, key, default and mask unchanged to PreferenceProperty, fixing the value
 * type to Boolean.
 */
package app.launcher;

import android.content.SharedPreferences;

/**
 * A boolean setting (see PreferenceProperty).
 */
public final class PrefBoolean extends PreferenceProperty<Boolean> {
    public PrefBoolean(SharedPreferences preferences, String key, Boolean defaultValue, int mask) {
        super(preferences, key, defaultValue, mask);
    }
}
