package app.launcher;

import android.content.SharedPreferences;

/**
 * A string setting, null while unset (see PreferenceProperty).
 */
public final class PreferenceStringDelegate extends PreferenceProperty<String> {
    public PreferenceStringDelegate(SharedPreferences preferences, String key) {
        super(preferences, key, null, 0);
    }
}
