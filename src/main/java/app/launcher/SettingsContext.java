/*
 * Bundles the context, preferences, remote config, analytics, coroutine scope and the other
 * objects a settings page reads into one holder, so a page takes a single argument instead of
 * nine. Each field is final and set only by the constructor, which stores its arguments as given,
 * without checks.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What every settings page needs, handed over in one piece.
 */
public final class SettingsContext {
    public final Context context;
    public final SharedPreferences sharedPreferences;
    public final ColorSettings colorSettings;
    public final BreakerStatus breakerStatus;
    public final RemoteConfigStore remoteConfigStore;
    public final SurveySettings surveySettings;
    public final BreakerHost breakerHost;
    public final Analytics analytics;
    public final AppScope coroutineScope;

    public SettingsContext(Context context, SharedPreferences sharedPreferences, ColorSettings colorSettings, BreakerStatus breakerStatus, RemoteConfigStore remoteConfigStore, SurveySettings surveySettings, BreakerHost breakerHost, Analytics analytics, AppScope coroutineScope) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.colorSettings = colorSettings;
        this.breakerStatus = breakerStatus;
        this.remoteConfigStore = remoteConfigStore;
        this.surveySettings = surveySettings;
        this.breakerHost = breakerHost;
        this.analytics = analytics;
        this.coroutineScope = coroutineScope;
    }
}
