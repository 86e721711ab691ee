package app.launcher;

import android.content.SharedPreferences;

/**
 * Built only by the app's Koin definitions (ProviderFactory3 case 18): keeps the dependencies they
 * resolve for it.
 */
public final class SettingsState {
    public final BadgeCounter badgeCounter;
    public final CheckHolder checkHolder;
    public final ColorSettings colorSettings;
    public final SharedPreferences sharedPreferences;
    public final ContactsProvider contactsProvider;

    public SettingsState(BadgeCounter badgeCounter, CheckHolder checkHolder, ColorSettings colorSettings, SharedPreferences sharedPreferences, ContactsProvider contactsProvider) {
        this.badgeCounter = badgeCounter;
        this.checkHolder = checkHolder;
        this.colorSettings = colorSettings;
        this.sharedPreferences = sharedPreferences;
        this.contactsProvider = contactsProvider;
    }
}
