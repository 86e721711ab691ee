/*
 * Extends SettingsScreen2 with seven more dependencies, kept as public final fields. The
 * constructor passes the activity and alert context up with a fixed third argument of 0, then
 * stores the rest unchanged.
 */
package app.launcher;

import android.content.SharedPreferences;

import dralalio.launcher.settings.SettingsActivity;

/**
 * The look settings page's screen: the default settings screen, built with the dependencies the
 * look page keeps for it (ThemeSelector's second set).
 */
public final class LookScreen extends SettingsScreen2 {
    public final SharedPreferences sharedPreferences;
    public final MarkerInterface2 markerInterface2;
    public final IconPackCallback iconPackCallback;
    public final LayoutAction layoutAction;
    public final EventDispatcher eventDispatcher;
    public final IconLoader3 iconLoader3;
    public final Navigator navigator;

    public LookScreen(SettingsActivity activity, AlertContext alertContext, SharedPreferences sharedPreferences, MarkerInterface2 markerInterface2, IconPackCallback iconPackCallback, LayoutAction layoutAction, EventDispatcher eventDispatcher, IconLoader3 iconLoader3, Navigator navigator) {
        // The superclass constructor runs first, with 0 as its third argument for every
        // LookScreen. The seven fields below are assigned only after it returns.
        super(activity, alertContext, 0);
        this.sharedPreferences = sharedPreferences;
        this.markerInterface2 = markerInterface2;
        this.iconPackCallback = iconPackCallback;
        this.layoutAction = layoutAction;
        this.eventDispatcher = eventDispatcher;
        this.iconLoader3 = iconLoader3;
        this.navigator = navigator;
    }
}
