package app.launcher;

import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

import kotlinx.coroutines.CoroutineScope;

/**
 * What HighUsageTracker starts each MostUsedAppsLoader with, in the loader's order: the scope it
 * runs in, the launcher model, the database, the preferences and the event bus it hands the
 * ranked apps to.
 */
public final class MostUsedAppsParams {
    public final CoroutineScope usageSource;
    public final MarkerInterface2 appList;
    public final Database analytics;
    public final SharedPreferences itemRegistry;
    public final EventBus prefs;

    public MostUsedAppsParams(CoroutineScope usageSource, MarkerInterface2 appList, Database analytics, SharedPreferences itemRegistry, EventBus prefs) {
        this.usageSource = usageSource;
        this.appList = appList;
        this.analytics = analytics;
        this.itemRegistry = itemRegistry;
        this.prefs = prefs;
    }
}
