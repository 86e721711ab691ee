package app.launcher;

import android.content.SharedPreferences;

/**
 * A setting whose stored value is returned as it is, null while unset (see PreferenceProperty).
 */
public final class PreferenceDelegate extends PreferenceProperty<Integer> {
    public PreferenceDelegate(SharedPreferences preferences, String key, Integer defaultValue, int mask) {
        super(preferences, key, defaultValue, mask);
    }
}
