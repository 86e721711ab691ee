/*
 * Bundles ten dependencies into one value whose final fields are set once by the constructor and
 * then only read; it has no behavior of its own, so users reach each dependency through its public
 * field.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;

/**
 * What the clock widget's calendar line (CalendarObserver) is built with.
 */
public final class WidgetConfig {
    public final ResourceLoader analytics;
    public final LauncherConfig launcherConfig;
    public final Context context;
    public final SharedPreferences preferences;
    public final PermissionHolder2 permissions;
    public final AnswerMapper clock;
    public final DateStateStore dateStore;
    public final CacheStore hintStore;
    public final CoroutineScope appScope;
    public final CalendarRepository calendarRepository;

    /**
     * Each argument is stored as given, in the same order as the fields, with no null checks, so a
     * null passed here only fails later where that field is used.
     */
    public WidgetConfig(ResourceLoader analytics, LauncherConfig launcherConfig, Context context, SharedPreferences preferences, PermissionHolder2 permissions, AnswerMapper clock, DateStateStore dateStore, CacheStore hintStore, CoroutineScope appScope, CalendarRepository calendarRepository) {
        this.analytics = analytics;
        this.launcherConfig = launcherConfig;
        this.context = context;
        this.preferences = preferences;
        this.permissions = permissions;
        this.clock = clock;
        this.dateStore = dateStore;
        this.hintStore = hintStore;
        this.appScope = appScope;
        this.calendarRepository = calendarRepository;
    }
}
