/*
 * Bundles a context, SharedPreferences, an ActivityRepository and a Marker6 into one object with
 * final fields so they travel together; the constructor only stores them and does no checks.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesHolder {
    public final SharedPreferences preferences;
    public final ActivityRepository repository;
    public final Context context;
    public final Marker6 cache;

    public PreferencesHolder(Context context, SharedPreferences preferences, ActivityRepository repository, Marker6 cache) {
        this.context = context;
        this.preferences = preferences;
        this.repository = repository;
        this.cache = cache;
    }
}
