package app.launcher;

import android.content.Context;

import dralalio.launcher.savesystem.Database;

import java.util.List;
import kotlin.ranges.LongRange;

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

    /**
     * Each app's estimated use in the range (the year), for the yearly usage stats screen. The
     * sampling it runs on stands only as SegmentBitrateSampler, a decompiled piece that reads members
     * this engine doesn't have.
     */
    public final List<UsageSummary> load(LongRange range) {
        throw new UnsupportedOperationException("the yearly per-app usage estimates (TranslationHolder.load) are not in these sources");
    }

    /** What the estimates are drawn from, for the screen's "Estimated from your usage of %1$s." notice. */
    public final String noticeValue(LongRange range) {
        throw new UnsupportedOperationException("the usage the yearly estimates are drawn from (TranslationHolder.noticeValue) is not in these sources");
    }
}
