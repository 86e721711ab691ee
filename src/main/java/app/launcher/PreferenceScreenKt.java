package app.launcher;

import android.content.SharedPreferences;

/**
 * Small helpers for settings rows that keep their value in the shared preferences.
 */
public final class PreferenceScreenKt {
    private PreferenceScreenKt() {}

    public static void saveBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
