package app.launcher;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.text.format.DateUtils;

import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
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

    /** The days of use the estimates are drawn from, the last ones of the range up to now. */
    static final long SAMPLE_DAYS = 7;

    /**
     * Each app's estimated use in the range (the year), for the yearly usage stats screen: its
     * foreground time in the sample (UsageStatsManager, without usage access none) over the sample's
     * length, times the range's length up to now; the five most used apps, most used first (as the
     * decompiled SegmentBitrateSampler keeps five). totalTime is in ms, as EntryItem shows it.
     */
    public final List<UsageSummary> load(LongRange range) {
        long[] sample = sample(range);
        long elapsed = Math.min(range.getLast(), System.currentTimeMillis()) - range.getFirst();
        Map<String, UsageStats> stats = this.context.getSystemService(UsageStatsManager.class).queryAndAggregateUsageStats(sample[0], sample[1]);
        List<UsageSummary> estimates = new ArrayList<>();
        // The launcher's apps, as the surveys' week of use takes them: not the launcher itself, nor a package it does not list.
        java.util.Set<String> apps = new java.util.HashSet<>();
        for (Object item : ((LauncherModel) this.markerInterface2).getNonSpecialSlots()) {
            apps.add(((AppItem) item).itemInfo.packageName);
        }
        for (UsageStats app : stats.values()) {
            // An app no longer installed is left out, as the week's usage of the surveys leaves it.
            if (app.getTotalTimeInForeground() > 0 && apps.contains(app.getPackageName())) {
                long estimate = (long) ((double) app.getTotalTimeInForeground() / (sample[1] - sample[0]) * elapsed);
                estimates.add(new UsageSummary(app.getPackageName(), app.getFirstTimeStamp(), app.getLastTimeStamp(), estimate));
            }
        }
        estimates.sort((first, second) -> Long.compare(second.totalTime, first.totalTime));
        return estimates.subList(0, Math.min(5, estimates.size()));
    }

    /** What the estimates are drawn from, for the screen's "Estimated from your usage of %1$s." notice: the sample's dates. */
    public final String noticeValue(LongRange range) {
        long[] sample = sample(range);
        return DateUtils.formatDateRange(this.context, sample[0], sample[1], DateUtils.FORMAT_SHOW_DATE);
    }

    /** The sample: the last SAMPLE_DAYS days of the range up to now, start and end. */
    private static long[] sample(LongRange range) {
        long end = Math.min(range.getLast(), System.currentTimeMillis());
        return new long[]{Math.max(range.getFirst(), end - SAMPLE_DAYS * DateUtils.DAY_IN_MILLIS), end};
    }
}
