package app.launcher;

import android.content.SharedPreferences;

/**
 * Built only by the app's Koin definitions (ComponentFactory2 case 15): keeps the dependencies they
 * resolve for it.
 */
public final class AlphabetScrollController implements LogAction {
    public final ActivityHost activityHost;
    public final ScreenNavigator screenNavigator;
    public final SharedPreferences sharedPreferences;
    public final PreferenceStore preferenceStore;

    public AlphabetScrollController(ActivityHost activityHost, ScreenNavigator screenNavigator, SharedPreferences sharedPreferences, PreferenceStore preferenceStore) {
        this.activityHost = activityHost;
        this.screenNavigator = screenNavigator;
        this.sharedPreferences = sharedPreferences;
        this.preferenceStore = preferenceStore;
    }
}
