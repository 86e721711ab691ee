/*
 * Holds the dependencies of two separate construction paths. Each constructor fills its own set of
 * fields and leaves every other field null. The fields are public and not final, so code outside
 * may replace them after construction. Code reading a field must know which constructor built the
 * object.
 */
package app.launcher;

import android.content.SharedPreferences;

/**
 * Built only by the app's Koin definitions (ComponentFactory2 case 28, ProviderFactory case 1): keeps the dependencies they
 * resolve for it.
 */
public final class ThemeSelector {
    /**
     * These first eight fields belong to the first constructor. The second constructor's fields
     * start at sharedPreferences.
     */
    public EventDaoProvider eventDaoProvider;
    public AppScope appScope;
    public BreakerHost breakerHost;
    public ActionConstants actionConstants;
    public ActivityHost activityHost;
    public ColorSettings colorSettings;
    public ThemeSource themeSource;
    public ThemeMapper themeMapper;
    public SharedPreferences sharedPreferences;
    public MarkerInterface2 markerInterface2;
    public IconPackCallback iconPackCallback;
    public LayoutAction layoutAction;
    public EventDispatcher eventDispatcher;
    public IconLoader3 iconLoader3;
    public Navigator navigator;

    /**
     * First path: stores eight dependencies, and sharedPreferences through navigator stay null.
     */
    public ThemeSelector(EventDaoProvider eventDaoProvider, AppScope appScope, BreakerHost breakerHost, ActionConstants actionConstants, ActivityHost activityHost, ColorSettings colorSettings, ThemeSource themeSource, ThemeMapper themeMapper) {
        this.eventDaoProvider = eventDaoProvider;
        this.appScope = appScope;
        this.breakerHost = breakerHost;
        this.actionConstants = actionConstants;
        this.activityHost = activityHost;
        this.colorSettings = colorSettings;
        this.themeSource = themeSource;
        this.themeMapper = themeMapper;
    }

    /**
     * Second path: stores seven dependencies, and eventDaoProvider through themeMapper stay null.
     */
    public ThemeSelector(SharedPreferences sharedPreferences, MarkerInterface2 markerInterface2, IconPackCallback iconPackCallback, LayoutAction layoutAction, EventDispatcher eventDispatcher, IconLoader3 iconLoader3, Navigator navigator) {
        this.sharedPreferences = sharedPreferences;
        this.markerInterface2 = markerInterface2;
        this.iconPackCallback = iconPackCallback;
        this.layoutAction = layoutAction;
        this.eventDispatcher = eventDispatcher;
        this.iconLoader3 = iconLoader3;
        this.navigator = navigator;
    }
}
