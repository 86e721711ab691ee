/*
 * Keeps ten dependencies in final fields, each set once by the constructor; the class itself never
 * reads or calls any of them, so callers reach every dependency through this object.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;

/**
 * Built only by the app's Koin definitions (ComponentFactory case 1): keeps the dependencies that
 * definition resolves for it, two of them deferred until first read (ScopeFunction cases 6 and 7).
 */
public final class CalculatorScreen {
    public final Context context;
    public final SharedPreferences sharedPreferences;
    public final LazyValue2 deferred6;
    public final LazyValue2 deferred7;
    public final TimeSettings timeSettings;
    public final EventDaoProvider eventDaoProvider;
    public final ScaleSpec scaleSpec;
    public final LogAction logAction;
    public final CoroutineScope coroutineScope;
    public final WidgetSettings widgetSettings;

    /**
     * Argument order follows the factory's one call, which passes the two lazy wrappers third and
     * fourth; deferred6 and deferred7 share a type, so swapping them would still compile but mix
     * up ScopeFunction cases 6 and 7.
     */
    public CalculatorScreen(Context context, SharedPreferences sharedPreferences, LazyValue2 deferred6, LazyValue2 deferred7, TimeSettings timeSettings, EventDaoProvider eventDaoProvider, ScaleSpec scaleSpec, LogAction logAction, CoroutineScope coroutineScope, WidgetSettings widgetSettings) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.deferred6 = deferred6;
        this.deferred7 = deferred7;
        this.timeSettings = timeSettings;
        this.eventDaoProvider = eventDaoProvider;
        this.scaleSpec = scaleSpec;
        this.logAction = logAction;
        this.coroutineScope = coroutineScope;
        this.widgetSettings = widgetSettings;
    }
}
