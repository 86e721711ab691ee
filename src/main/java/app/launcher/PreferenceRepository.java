package app.launcher;

import android.content.SharedPreferences;

/**
 * Built only by the app's Koin definitions (ServiceFactory case 1): keeps the dependencies they
 * resolve for it.
 */
public final class PreferenceRepository {
    public final SharedPreferences sharedPreferences;
    public final BreakerHost breakerHost;
    public final WebSearchSuggestionProvider webSearchSuggestionProvider;

    public PreferenceRepository(SharedPreferences sharedPreferences, BreakerHost breakerHost, WebSearchSuggestionProvider webSearchSuggestionProvider) {
        this.sharedPreferences = sharedPreferences;
        this.breakerHost = breakerHost;
        this.webSearchSuggestionProvider = webSearchSuggestionProvider;
    }
}
