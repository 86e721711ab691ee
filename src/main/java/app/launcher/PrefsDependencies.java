/*
 * Bundles a context, shared preferences and six other collaborators into one holder whose
 * references never change after construction. The constructor stores each argument as given in a
 * final field, with no null checks, so every dependency must be supplied in that single call.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsDependencies {
    public final Context context;
    public final SharedPreferences preferences;
    public final RemoteConfigStore keyValueStore;
    public final ColorSettings taskRunner;
    public final LauncherRepository repository;
    public final CountrySource iconLoader;
    public final SettingsAction themeProvider;
    public final InviteActions logSink;

    public PrefsDependencies(Context context, SharedPreferences preferences, RemoteConfigStore keyValueStore, ColorSettings taskRunner, LauncherRepository repository, CountrySource iconLoader, SettingsAction themeProvider, InviteActions logSink) {
        this.context = context;
        this.preferences = preferences;
        this.keyValueStore = keyValueStore;
        this.taskRunner = taskRunner;
        this.repository = repository;
        this.iconLoader = iconLoader;
        this.themeProvider = themeProvider;
        this.logSink = logSink;
    }
}
