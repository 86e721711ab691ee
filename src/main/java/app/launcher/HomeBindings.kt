package app.launcher

/**
 * What the start builds the home screen's controller with (AppInitializer hands each part to
 * HomeController); only held: no code reads HomeController's parts, so none is set.
 */
class HomeBindings(
    @JvmField val appRepository: Any? = null,
    @JvmField val iconLoader: Any? = null,
    @JvmField val searchEngine: Any? = null,
    @JvmField val widgetHost: Any? = null,
    @JvmField val wallpaperSource: Any? = null,
    @JvmField val gestureDetector: Any? = null,
    @JvmField val notificationSource: Any? = null,
    @JvmField val folderStore: Any? = null,
    @JvmField val dockModel: Any? = null,
    @JvmField val themeSource: Any? = null,
    @JvmField val layoutManager: Any? = null,
    @JvmField val animator: Any? = null,
    @JvmField val badgeProvider: Any? = null,
    @JvmField val settingsStore: Any? = null,
    @JvmField val usageTracker: Any? = null,
    @JvmField val shortcutManager: Any? = null,
    @JvmField val dragController: Any? = null,
    @JvmField val accessibilityHelper: Any? = null,
    @JvmField val analytics: Any? = null,
)
