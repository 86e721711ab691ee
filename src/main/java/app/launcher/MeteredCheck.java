package app.launcher;

import android.content.SharedPreferences;

/**
 * The usage breaker's on/off setting as the app's module builds it (ProviderFactory3 case 24): the
 * usage prompt switches it off, or on once usage access is granted (PromptActions). Bound as the
 * usage breaker state (NetworkState, ActionRouter 6): the breaker's switch row compares it with the
 * state asked for (ActionRunner 4, the ENABLE_USAGE_BREAKER row).
 */
public final class MeteredCheck implements NetworkState {
    public final SharedPreferences preferences;
    public final EventDaoProvider eventDaoProvider;
    public final UsageReportClient usageReportClient;

    public MeteredCheck(SharedPreferences preferences, EventDaoProvider eventDaoProvider, UsageReportClient usageReportClient) {
        this.preferences = preferences;
        this.eventDaoProvider = eventDaoProvider;
        this.usageReportClient = usageReportClient;
    }

    /** Whether the usage breaker is switched on; off until the user turns it on. */
    @Override
    public boolean isMetered() {
        return preferences.getBoolean("dralalio.launcher.key.ENABLE_USAGE_BREAKER", false);
    }

    public void setMetered(boolean enabled) {
        preferences.edit().putBoolean("dralalio.launcher.key.ENABLE_USAGE_BREAKER", enabled).apply();
    }

    /**
     * The gate lets a blocked use through unrecorded while the usage breaker's debug mode (the
     * secret commands' DEBUG_USAGE_BREAKER, DebugUsageSuspendLambda) is on, so tests leave no events.
     */
    @Override
    public boolean isBypassed() {
        return preferences.getBoolean("dralalio.launcher.key.DEBUG_USAGE_BREAKER", false);
    }
}
