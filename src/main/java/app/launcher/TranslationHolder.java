package app.launcher;

import android.content.Context;

import dralalio.launcher.savesystem.Database;

/**
 * The yearly usage-statistics engine (the settings' usage estimates), built only by the app's Koin
 * definitions (ServiceFactory3 case 27): keeps the collaborators they resolve for it.
 */
public final class TranslationHolder {
    public final Marker6 profiles;
    public final Database database;
    public final BreakerHost host;
    public final Context context;
    public final IconPackCallback iconPackCallback;
    public final EventDaoProvider feeds;
    public final MarkerInterface2 markerInterface2;
    public final ProfileAppsPresenter profileApps;
    public final FeatureFlags featureFlags;

    public TranslationHolder(Marker6 profiles, Database database, BreakerHost host, Context context, IconPackCallback iconPackCallback, EventDaoProvider feeds, MarkerInterface2 markerInterface2, ProfileAppsPresenter profileApps, FeatureFlags featureFlags) {
        this.profiles = profiles;
        this.database = database;
        this.host = host;
        this.context = context;
        this.iconPackCallback = iconPackCallback;
        this.feeds = feeds;
        this.markerInterface2 = markerInterface2;
        this.profileApps = profileApps;
        this.featureFlags = featureFlags;
    }
}
