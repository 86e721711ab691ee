package app.launcher;

import android.content.SharedPreferences;

/**
 * Built only by the app's Koin definitions (ProviderFactory case 14): keeps the dependencies they
 * resolve for it.
 */
public final class CountryCache {
    public final SharedPreferences sharedPreferences;
    public final Analytics analytics;
    public final PreferenceItemList preferenceItemList;

    public CountryCache(SharedPreferences sharedPreferences, Analytics analytics, PreferenceItemList preferenceItemList) {
        this.sharedPreferences = sharedPreferences;
        this.analytics = analytics;
        this.preferenceItemList = preferenceItemList;
    }
}
