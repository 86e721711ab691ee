/*
 * Declares a Long setting by key in the given preferences; its default and mask go unchanged to
 * PreferenceProperty.
 */
package app.launcher;

import android.content.SharedPreferences;

/**
 * A long setting (see PreferenceProperty).
 */
public final class LongPreference extends PreferenceProperty<Long> {
    public LongPreference(SharedPreferences preferences, String key, Long defaultValue, int mask) {
        super(preferences, key, defaultValue, mask);
    }
}
