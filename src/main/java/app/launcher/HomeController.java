package app.launcher;

/**
 * The home screen's controller as the app's start builds it: it holds, for the life of the home
 * screen, what the home views are driven by (the app list, icons, search, widgets, wallpaper,
 * gestures, notifications, folders, dock, theme, layout, animation, badges, settings, usage,
 * shortcuts, dragging, accessibility and analytics), each handed in by the start's bindings.
 */
public final class HomeController {
    public final Object host;
    public final Object appRepository;
    public final Object iconLoader;
    public final Object searchEngine;
    public final Object widgetHost;
    public final Object wallpaperSource;
    public final Object gestureDetector;
    public final Object notificationSource;
    public final Object folderStore;
    public final Object dockModel;
    public final Object themeSource;
    public final Object layoutManager;
    public final Object animator;
    public final Object badgeProvider;
    public final Object settingsStore;
    public final Object usageTracker;
    public final Object shortcutManager;
    public final Object dragController;
    public final Object accessibilityHelper;
    public final Object analytics;

    public HomeController(Object host, Object appRepository, Object iconLoader, Object searchEngine,
            Object widgetHost, Object wallpaperSource, Object gestureDetector, Object notificationSource,
            Object folderStore, Object dockModel, Object themeSource, Object layoutManager, Object animator,
            Object badgeProvider, Object settingsStore, Object usageTracker, Object shortcutManager,
            Object dragController, Object accessibilityHelper, Object analytics) {
        this.host = host;
        this.appRepository = appRepository;
        this.iconLoader = iconLoader;
        this.searchEngine = searchEngine;
        this.widgetHost = widgetHost;
        this.wallpaperSource = wallpaperSource;
        this.gestureDetector = gestureDetector;
        this.notificationSource = notificationSource;
        this.folderStore = folderStore;
        this.dockModel = dockModel;
        this.themeSource = themeSource;
        this.layoutManager = layoutManager;
        this.animator = animator;
        this.badgeProvider = badgeProvider;
        this.settingsStore = settingsStore;
        this.usageTracker = usageTracker;
        this.shortcutManager = shortcutManager;
        this.dragController = dragController;
        this.accessibilityHelper = accessibilityHelper;
        this.analytics = analytics;
    }
}
