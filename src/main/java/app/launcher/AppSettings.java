package app.launcher;

import android.content.SharedPreferences;

/**
 * The app-wide settings the root Koin module binds (ProviderFactory3 case 28): the user settings
 * and the launcher preferences, with the set-as-default-launcher trial state read from them.
 * It is the ProductHolder ActionRouter 11 binds it as (the type SetAsDefaultPrompt's preferences and
 * ComponentHolder's callbacks have in the first commit).
 */
public final class AppSettings implements ProductHolder {
    public final UserSettings userSettings;
    public final SharedPreferences preferences;

    public AppSettings(UserSettings userSettings, SharedPreferences preferences) {
        this.userSettings = userSettings;
        this.preferences = preferences;
    }

    /**
     * True while a set-as-default-launcher trial runs: SetAsDefaultPrompt stores its start time,
     * and confirming or changing the default launcher resets it to 0.
     */
    public final boolean isTrialEnabled() {
        return this.preferences.getLong("dralalio.launcher.key.SET_AS_DEFAULT_LAUNCHER_TRIAL_START_TIMESTAMP", 0L) != 0L;
    }
}
