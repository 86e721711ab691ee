/*
 * Bundles eighteen collaborators into one immutable object so they can be passed around as a
 * single value. The constructor takes each one positionally and stores the reference unchanged in
 * a public final field, with no null checks or defaulting. Callers then read the fields directly.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds the dependencies handed over at construction.
 */
public final class AppDependencies {

    /**
     * Stored only; nothing in this class launches or cancels work on this scope.
     */
    public final CoroutineScope       coroutineScope;

    public final BreakerHost          breakerHost;
    public final Navigator            navigator;
    public final IconPackCallback     iconPackCallback;
    public final IntegrationStateProvider integrationStateProvider;
    public final ConfigFetcher        configFetcher;
    public final Context              context;
    public final SharedPreferences    preferences;
    public final EventLogger          eventLogger;
    public final EventDaoProvider     eventDaoProvider;
    public final ColorSettings        activityProvider;
    public final BreakerStatus        breakerStatus;
    public final IconLoader4          iconLoader;
    public final FirstValue           firstValue;
    public final ActivityHost         activityHost;
    public final RemoteConfigStore    remoteConfigStore;
    public final DockAction           dockAction;
    public final SettingsMarker       settingsMarker;

    /**
     * Arguments must follow the order of the parameter list. Each is stored as is, so a null
     * passed here only surfaces when that field is later used.
     */
    public AppDependencies(
            CoroutineScope       coroutineScope,
            BreakerHost          breakerHost,
            Navigator            navigator,
            IconPackCallback     iconPackCallback,
            IntegrationStateProvider integrationStateProvider,
            ConfigFetcher        configFetcher,
            Context              context,
            SharedPreferences    preferences,
            EventLogger          eventLogger,
            EventDaoProvider     eventDaoProvider,
            ColorSettings        activityProvider,
            BreakerStatus        breakerStatus,
            IconLoader4          iconLoader,
            FirstValue           firstValue,
            ActivityHost         activityHost,
            RemoteConfigStore    remoteConfigStore,
            DockAction           dockAction,

            SettingsMarker       settingsMarker

    ) {
        // Each assignment copies just the reference. The final modifier stops any field from being
        // reassigned after construction, though the objects themselves may still change.
        this.coroutineScope     = coroutineScope;

        this.breakerHost                 = breakerHost;
        this.navigator                = navigator;
        this.iconPackCallback        = iconPackCallback;
        this.integrationStateProvider   = integrationStateProvider;
        this.configFetcher             = configFetcher;
        this.context                      = context;
        this.preferences            = preferences;
        this.eventLogger                 = eventLogger;
        this.eventDaoProvider                 = eventDaoProvider;
        this.activityProvider             = activityProvider;
        this.breakerStatus             = breakerStatus;
        this.iconLoader         = iconLoader;
        this.firstValue           = firstValue;
        this.activityHost                 = activityHost;
        this.remoteConfigStore            = remoteConfigStore;
        this.dockAction                      = dockAction;

        // This is the last parameter and the last assignment. A new dependency needs a final
        // field, a parameter and an assignment like this one, since an unassigned final field will
        // not compile.
        this.settingsMarker              = settingsMarker;
    }
}
