package app.launcher;

import android.content.SharedPreferences;

/**
 * The usage breaker's on/off setting as the app's module builds it (ProviderFactory3 case 24): the
 * usage prompt switches it off, or on once usage access is granted (PromptActions).
 */
public final class MeteredCheck {
    public final SharedPreferences preferences;
    public final EventDaoProvider eventDaoProvider;
    public final UsageReportClient usageReportClient;

    public MeteredCheck(SharedPreferences preferences, EventDaoProvider eventDaoProvider, UsageReportClient usageReportClient) {
        this.preferences = preferences;
        this.eventDaoProvider = eventDaoProvider;
        this.usageReportClient = usageReportClient;
    }

    /** Whether the usage breaker is switched on; off until the user turns it on. */
    public boolean isMetered() {
        return preferences.getBoolean("dralalio.launcher.key.ENABLE_USAGE_BREAKER", false);
    }

    public void setMetered(boolean enabled) {
        preferences.edit().putBoolean("dralalio.launcher.key.ENABLE_USAGE_BREAKER", enabled).apply();
    }
}
