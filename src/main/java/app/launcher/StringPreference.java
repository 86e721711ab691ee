package app.launcher;

import android.content.SharedPreferences;

/** One string setting in shared preferences, with the value it reads as while unset. */
public final class StringPreference {
    public final SharedPreferences prefs;
    public final String key;
    public final String defaultValue;
    public final int flags;

    public StringPreference(SharedPreferences prefs, String key, String defaultValue, int flags) {
        this.prefs = prefs;
        this.key = key;
        this.defaultValue = defaultValue;
        this.flags = flags;
    }

    public String get() {
        return this.prefs.getString(this.key, this.defaultValue);
    }

    /** Stores the value; null removes the setting. */
    public void set(String value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        if (value == null) {
            edit.remove(this.key);
        } else {
            edit.putString(this.key, value);
        }
        edit.apply();
    }
}
