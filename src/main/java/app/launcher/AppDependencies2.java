package app.launcher;

import kotlinx.serialization.json.Json;
import android.content.SharedPreferences;

public final class AppDependencies2 {
    public final CardBuilder networkClient;
    public final BreakerNotifier cacheStore;
    public final UsageReportClient clock;
    public final ActivityHost logger;
    public final ProfileAppsPresenter mediaManager;
    public final Json menuController;
    public final EventDaoProvider eventBus;
    public final SettingsRepository settingsRepository;
    public final Marker6 preferenceStore;
    public final LayoutConfig layoutConfig;
    public final FeatureFlags featureFlags;
    public final ErrorHandlerHost sessionState;
    public final SharedPreferences sharedPreferences;
    public final RemoteConfigStore resourceLoader;
    public final SurveySubmitter taskExecutor;

    public AppDependencies2(SurveySubmitter taskExecutor, RemoteConfigStore resourceLoader, SharedPreferences sharedPreferences, UsageReportClient clock, ActivityHost logger, CardBuilder networkClient, BreakerNotifier cacheStore, EventDaoProvider eventBus, ProfileAppsPresenter mediaManager, SettingsRepository settingsRepository, Marker6 preferenceStore, LayoutConfig layoutConfig, FeatureFlags featureFlags, ErrorHandlerHost sessionState, Json menuController) {
        this.taskExecutor = taskExecutor;
        this.resourceLoader = resourceLoader;
        this.sharedPreferences = sharedPreferences;
        this.clock = clock;
        this.logger = logger;
        this.networkClient = networkClient;
        this.cacheStore = cacheStore;
        this.eventBus = eventBus;
        this.mediaManager = mediaManager;
        this.settingsRepository = settingsRepository;
        this.preferenceStore = preferenceStore;
        this.layoutConfig = layoutConfig;
        this.featureFlags = featureFlags;
        this.sessionState = sessionState;
        this.menuController = menuController;
    }
}
