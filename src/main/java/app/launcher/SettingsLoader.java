package app.launcher;

import android.content.Context;

/**
 * Built only by the app's Koin definitions (ComponentFactory2 case 7): keeps the dependencies they
 * resolve for it.
 */
public final class SettingsLoader {
    public final UserSettings userSettings;
    public final Context context;
    public final HttpClientHolder httpClientHolder;

    public SettingsLoader(UserSettings userSettings, Context context, HttpClientHolder httpClientHolder) {
        this.userSettings = userSettings;
        this.context = context;
        this.httpClientHolder = httpClientHolder;
    }
}
