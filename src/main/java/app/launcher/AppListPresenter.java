/*
 * Holds the twenty dependencies its constructor receives, one public final field each, assigned
 * once from the parameter of the same name; the class has no behaviour of its own.
 */
package app.launcher;

import coil3.ImageLoader;

/**
 * Built only by the app's Koin definitions (ComponentFactory2 case 19): keeps the dependencies they
 * resolve for it.
 */
public final class AppListPresenter {
    public final ColorSettings colorSettings;
    public final GridDecorator gridDecorator;
    public final ActivityHost activityHost;
    public final ListenerBroadcaster listenerBroadcaster;
    public final CalendarWidget calendarWidget;
    public final AtAGlanceStyleStore atAGlanceStyleStore;
    public final ResourceLoader resourceLoader;
    public final BreakerNotifier breakerNotifier;
    public final TooltipProvider tooltipProvider;
    public final SortController sortController;
    /**
     * Under this name the field holds a CardBuilder, exactly as the parameter passes it.
     */
    public final CardBuilder networkClient;
    /**
     * The coil3 ImageLoader, kept as given.
     */
    public final ImageLoader imageLoader;
    public final PageHost pageHost;
    public final DeviceStateProvider deviceStateProvider;
    public final LauncherItemBinder launcherItemBinder;
    public final PermissionChecker permissionChecker;
    public final SearchHistory searchHistory;
    public final WallpaperCache wallpaperCache;
    public final AppDependencies appDependencies;
    public final IteratorState iteratorState;

    /**
     * Every argument is stored as given, with no null check or copy, so callers must pass them in
     * this order.
     */
    public AppListPresenter(ColorSettings colorSettings, GridDecorator gridDecorator, ActivityHost activityHost, ListenerBroadcaster listenerBroadcaster, CalendarWidget calendarWidget, AtAGlanceStyleStore atAGlanceStyleStore, ResourceLoader resourceLoader, BreakerNotifier breakerNotifier, TooltipProvider tooltipProvider, SortController sortController, CardBuilder networkClient, ImageLoader imageLoader, PageHost pageHost, DeviceStateProvider deviceStateProvider, LauncherItemBinder launcherItemBinder, PermissionChecker permissionChecker, SearchHistory searchHistory, WallpaperCache wallpaperCache, AppDependencies appDependencies, IteratorState iteratorState) {
        // None of these assignments depends on another, so their order carries no meaning.
        this.colorSettings = colorSettings;
        this.gridDecorator = gridDecorator;
        this.activityHost = activityHost;
        this.listenerBroadcaster = listenerBroadcaster;
        this.calendarWidget = calendarWidget;
        this.atAGlanceStyleStore = atAGlanceStyleStore;
        this.resourceLoader = resourceLoader;
        this.breakerNotifier = breakerNotifier;
        this.tooltipProvider = tooltipProvider;
        this.sortController = sortController;
        this.networkClient = networkClient;
        this.imageLoader = imageLoader;
        this.pageHost = pageHost;
        this.deviceStateProvider = deviceStateProvider;
        this.launcherItemBinder = launcherItemBinder;
        this.permissionChecker = permissionChecker;
        this.searchHistory = searchHistory;
        this.wallpaperCache = wallpaperCache;
        this.appDependencies = appDependencies;
        this.iteratorState = iteratorState;
    }
}
