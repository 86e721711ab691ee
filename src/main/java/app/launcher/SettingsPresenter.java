/*
 * Holds the dependencies handed to it by one of two constructors, each filling a different set of
 * fields. Fields that the chosen constructor does not take stay null, and only sharedPreferences
 * and remoteConfigStore are set by both. No field is final, so any of them can be reassigned after
 * construction.
 */
package app.launcher;

import android.content.SharedPreferences;

/**
 * Built only by the app's Koin definitions (ComponentFactory2 case 18, ProviderFactory case 21): keeps the dependencies they
 * resolve for it.
 */
public final class SettingsPresenter {
    public SharedPreferences sharedPreferences;
    /**
     * This field and the four after it are set only by the seven-argument constructor.
     */
    public WellbeingSurveyOnboarding wellbeingSurveyOnboarding;
    public RemoteConfigStore remoteConfigStore;
    public EventDaoProvider eventDaoProvider;
    public PrefsProvider prefsProvider;
    public PermissionHolder permissionHolder;
    public AppDependencies appDependencies;
    /**
     * This field and every one below it except remoteConfigStore are set only by the
     * eleven-argument constructor.
     */
    public ActivityHost activityHost;
    public BreakerHost breakerHost;
    public UserSettings userSettings;
    public HomeScrollPresenter homeScrollPresenter;
    public ScreenNavigator screenNavigator;
    public AppDataSource appDataSource;
    public ScaleSpec scaleSpec;
    public LayoutConfig layoutConfig;
    public SetAsDefaultPrompt setAsDefaultPrompt;

    /**
     * Leaves activityHost through setAsDefaultPrompt null, nine fields in all.
     */
    public SettingsPresenter(SharedPreferences sharedPreferences, WellbeingSurveyOnboarding wellbeingSurveyOnboarding, RemoteConfigStore remoteConfigStore, EventDaoProvider eventDaoProvider, PrefsProvider prefsProvider, PermissionHolder permissionHolder, AppDependencies appDependencies) {
        this.sharedPreferences = sharedPreferences;
        this.wellbeingSurveyOnboarding = wellbeingSurveyOnboarding;
        this.remoteConfigStore = remoteConfigStore;
        this.eventDaoProvider = eventDaoProvider;
        this.prefsProvider = prefsProvider;
        this.permissionHolder = permissionHolder;
        this.appDependencies = appDependencies;
    }

    /**
     * Leaves wellbeingSurveyOnboarding, eventDaoProvider, prefsProvider, permissionHolder and
     * appDependencies null.
     */
    public SettingsPresenter(SharedPreferences sharedPreferences, ActivityHost activityHost, BreakerHost breakerHost, UserSettings userSettings, HomeScrollPresenter homeScrollPresenter, ScreenNavigator screenNavigator, AppDataSource appDataSource, ScaleSpec scaleSpec, LayoutConfig layoutConfig, SetAsDefaultPrompt setAsDefaultPrompt, RemoteConfigStore remoteConfigStore) {
        this.sharedPreferences = sharedPreferences;
        this.activityHost = activityHost;
        this.breakerHost = breakerHost;
        this.userSettings = userSettings;
        this.homeScrollPresenter = homeScrollPresenter;
        this.screenNavigator = screenNavigator;
        this.appDataSource = appDataSource;
        this.scaleSpec = scaleSpec;
        this.layoutConfig = layoutConfig;
        this.setAsDefaultPrompt = setAsDefaultPrompt;
        this.remoteConfigStore = remoteConfigStore;
    }
}
