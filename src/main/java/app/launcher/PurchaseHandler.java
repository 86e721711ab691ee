/*
 * Keeps, as public final fields, the eight collaborators it is built with: settings, a database,
 * an icon loader, an event DAO provider, widget repository and host, the PackageManager and a
 * marker interface. The class implements ImportAction but declares no method of its own, so any
 * use of these fields happens in code that reads them.
 */
package app.launcher;

import android.content.pm.PackageManager;

import dralalio.launcher.savesystem.Database;

/**
 * Built only by the app's Koin definitions (ComponentFactory2 case 13), which also bind it as
 * ImportAction (ActionRouter kind 18): keeps the dependencies they resolve for it.
 */
public final class PurchaseHandler implements ImportAction {
    public final UserSettings userSettings;
    public final MarkerInterface2 markerInterface2;
    public final Database database;
    public final IconLoader3 iconLoader3;
    public final EventDaoProvider eventDaoProvider;
    public final WidgetRepository widgetRepository;
    public final PackageManager packageManager;
    public final WidgetHost widgetHost;

    /**
     * Stores each argument unchanged. No null checks are made, so a null passed here stays null in
     * the field.
     */
    public PurchaseHandler(UserSettings userSettings, MarkerInterface2 markerInterface2, Database database, IconLoader3 iconLoader3, EventDaoProvider eventDaoProvider, WidgetRepository widgetRepository, PackageManager packageManager, WidgetHost widgetHost) {
        this.userSettings = userSettings;
        this.markerInterface2 = markerInterface2;
        this.database = database;
        this.iconLoader3 = iconLoader3;
        this.eventDaoProvider = eventDaoProvider;
        this.widgetRepository = widgetRepository;
        this.packageManager = packageManager;
        this.widgetHost = widgetHost;
    }
}
