/*
 * Holds the 22 collaborators that the search toolbar screen passes to its result presenter in one
 * object, so the presenter takes a single argument. Each field is a final reference set once in
 * the constructor. Nothing here reads or changes the fields, so the holder has no behaviour of its
 * own.
 */
package app.launcher;

import android.content.Context;

import dralalio.launcher.savesystem.Database;

/**
 * What the search toolbar screen hands its result presenter: the app's collaborators, resolved
 * once by the app's module and kept together.
 */
public final class SearchEnvironment {
    public final Context context;
    public final Database database;
    public final EventDaoProvider eventDaoProvider;
    public final CheckHolder checkHolder;
    public final Marker6 marker;
    public final PermissionHolder2 permissionHolder;
    public final ContinuationSource continuationSource;
    public final WallpaperApi wallpaperApi;
    public final ThemeProvider themeProvider;
    public final LayoutProvider layoutProvider;
    public final IntegrationStateProvider integrationStateProvider;
    public final ReminderFlow reminderFlow;
    public final SessionState sessionState;
    public final SettingsReader settingsReader;
    public final ApiClient apiClient;
    public final LocaleHolder localeHolder;
    /**
     * Holds the ColorSettings argument, which code reads under the field name activityProvider.
     */
    public final ColorSettings activityProvider;
    public final FeatureFlags featureFlags;
    public final ItemFactory itemFactory;
    public final IconLoader4 iconLoader;
    public final ClockSource clockSource;
    public final ActivityHost activityHost;

    /**
     * Stores each argument in the field at the same position, with no checks, so a null argument
     * is kept as null.
     */
    public SearchEnvironment(Context context, Database database, EventDaoProvider eventDaoProvider, CheckHolder checkHolder,
            Marker6 marker, PermissionHolder2 permissionHolder, ContinuationSource continuationSource, WallpaperApi wallpaperApi,
            ThemeProvider themeProvider, LayoutProvider layoutProvider, IntegrationStateProvider integrationStateProvider,
            ReminderFlow reminderFlow, SessionState sessionState, SettingsReader settingsReader, ApiClient apiClient,
            LocaleHolder localeHolder, ColorSettings activityProvider, FeatureFlags featureFlags, ItemFactory itemFactory,
            IconLoader4 iconLoader, ClockSource clockSource, ActivityHost activityHost) {
        // Adding a collaborator needs a final field, a parameter and an assignment here. A final
        // field left unassigned here stops the class from compiling.
        this.context = context;
        this.database = database;
        this.eventDaoProvider = eventDaoProvider;
        this.checkHolder = checkHolder;
        this.marker = marker;
        this.permissionHolder = permissionHolder;
        this.continuationSource = continuationSource;
        this.wallpaperApi = wallpaperApi;
        this.themeProvider = themeProvider;
        this.layoutProvider = layoutProvider;
        this.integrationStateProvider = integrationStateProvider;
        this.reminderFlow = reminderFlow;
        this.sessionState = sessionState;
        this.settingsReader = settingsReader;
        this.apiClient = apiClient;
        this.localeHolder = localeHolder;
        this.activityProvider = activityProvider;
        this.featureFlags = featureFlags;
        this.itemFactory = itemFactory;
        this.iconLoader = iconLoader;
        this.clockSource = clockSource;
        this.activityHost = activityHost;
    }
}
