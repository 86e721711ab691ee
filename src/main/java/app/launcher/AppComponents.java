/*
 * Holds fourteen collaborators that are passed in together, such as context, config, preferences,
 * JSON and HTTP holders and the remote config store, so that one object can hand them around.
 * Every field is final and set once in the constructor. Several field names do not match their
 * types: for example, the field mainHandler is a SurveyAnswerSetterFive and billingClient is a
 * Json.
 */
package app.launcher;

import kotlinx.serialization.json.Json;
import android.content.Context;
import android.content.SharedPreferences;

public final class AppComponents {
    public final Context context;
    public final LauncherConfig launcherConfig;
    public final SharedPreferences preferences;
    public final AnswerMapper inviteRepository;
    public final AdapterState usageTracker;
    public final BreakerNotifier purchaseManager;
    public final SurveyAnswerSetterFive mainHandler;
    public final PermissionHolder2 surveyStore;
    public final Json billingClient;
    public final HttpClientHolder analytics;
    public final Defaults clock;
    public final WeatherPreferences2 notifier;
    public final TokenClient bundleStore;
    public final RemoteConfigStore appState;

    /**
     * Each argument is stored exactly as given, with no null checks, so a null passed here stays
     * null in the field.
     */
    public AppComponents(Context context, LauncherConfig launcherConfig, SharedPreferences preferences, AnswerMapper inviteRepository, AdapterState usageTracker, BreakerNotifier purchaseManager, SurveyAnswerSetterFive mainHandler, PermissionHolder2 surveyStore, Json billingClient, HttpClientHolder analytics, Defaults clock, WeatherPreferences2 notifier, TokenClient bundleStore, RemoteConfigStore appConfig) {
        this.context = context;
        this.launcherConfig = launcherConfig;
        this.preferences = preferences;
        this.inviteRepository = inviteRepository;
        this.usageTracker = usageTracker;
        this.purchaseManager = purchaseManager;
        this.mainHandler = mainHandler;
        this.surveyStore = surveyStore;
        this.billingClient = billingClient;
        this.analytics = analytics;
        this.clock = clock;
        this.notifier = notifier;
        this.bundleStore = bundleStore;
        // The parameter appConfig is stored in the field named appState.
        this.appState = appConfig;
    }
}
