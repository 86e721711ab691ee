package app.launcher;

/**
 * The app's icon loader: the singleton the app's module builds (ProviderFactory3 case 21) and also
 * binds as IconLoader (ActionRouter case 3), the name PrefsStore, ObjectHolder, SesameIntegration
 * and SuspendingFunction take it by. Keeps the collaborators the module resolves for it; no caller
 * calls a member on it.
 */
public final class IconLoaderImpl extends DefaultListenerHost implements IconLoader {
    public final LayoutAction layoutAction;
    public final AppAction appAction;
    public final BadgeCounter badgeCounter;
    public final ContactAction contactAction;
    public final CheckHolder checkHolder;
    public final ActivityRepository activityRepository;
    public final IconDatabase iconDatabase;
    public final IconRepository iconRepository;
    public final IconLoader3 iconLoader3;
    public final PackCache packCache;
    public final CacheRefresher cacheRefresher;
    public final ShortcutIconResolver2 shortcutIconResolver;
    public final WidgetSettings widgetSettings;

    public IconLoaderImpl(LayoutAction layoutAction, AppAction appAction, BadgeCounter badgeCounter,
            ContactAction contactAction, CheckHolder checkHolder, ActivityRepository activityRepository,
            IconDatabase iconDatabase, IconRepository iconRepository, IconLoader3 iconLoader3, PackCache packCache,
            CacheRefresher cacheRefresher, ShortcutIconResolver2 shortcutIconResolver, WidgetSettings widgetSettings) {
        this.layoutAction = layoutAction;
        this.appAction = appAction;
        this.badgeCounter = badgeCounter;
        this.contactAction = contactAction;
        this.checkHolder = checkHolder;
        this.activityRepository = activityRepository;
        this.iconDatabase = iconDatabase;
        this.iconRepository = iconRepository;
        this.iconLoader3 = iconLoader3;
        this.packCache = packCache;
        this.cacheRefresher = cacheRefresher;
        this.shortcutIconResolver = shortcutIconResolver;
        this.widgetSettings = widgetSettings;
    }
}
