/*
 * Holds twenty-four collaborators, fixed after construction. Each constructor argument is stored
 * unchanged in the field of the same name, and nothing here reads or combines them.
 */
package app.launcher;

import android.content.SharedPreferences;

/**
 * Built only by the app's Koin definitions (DefinitionFactory case 24): keeps the dependencies they
 * resolve for it.
 */
public final class PrefsStore {
    public final DispatcherProvider dispatcherProvider;
    public final SharedPreferences sharedPreferences;
    public final EventBus eventBus;
    public final CheckHolder checkHolder;
    public final IconDatabase iconDatabase;
    public final Logger2 logger2;
    public final UserSettings userSettings;
    public final IconRepository iconRepository;
    public final IconLoader3 iconLoader3;
    public final IntegrationStateProvider integrationStateProvider;
    public final ColorSettings colorSettings;
    public final ItemMapper itemMapper;
    public final SessionStore sessionStore;
    public final LocaleStore localeStore;
    public final FontStore fontStore;
    public final ColorStore colorStore;
    public final TimeStore timeStore;
    public final LayoutStore layoutStore;
    public final CacheRefresher cacheRefresher;
    public final WidgetResolver widgetResolver;
    public final IconLoader iconLoader;
    public final BadgeCounter badgeCounter;
    public final DataSource dataSource;
    public final WidgetSource widgetSource;

    /**
     * Arguments are stored in the order given, with no null checks, so a null passed here stays
     * null in its field.
     */
    public PrefsStore(DispatcherProvider dispatcherProvider, SharedPreferences sharedPreferences, EventBus eventBus, CheckHolder checkHolder, IconDatabase iconDatabase, Logger2 logger2, UserSettings userSettings, IconRepository iconRepository, IconLoader3 iconLoader3, IntegrationStateProvider integrationStateProvider, ColorSettings colorSettings, ItemMapper itemMapper, SessionStore sessionStore, LocaleStore localeStore, FontStore fontStore, ColorStore colorStore, TimeStore timeStore, LayoutStore layoutStore, CacheRefresher cacheRefresher, WidgetResolver widgetResolver, IconLoader iconLoader, BadgeCounter badgeCounter, DataSource dataSource, WidgetSource widgetSource) {
        // The constructor only assigns fields and starts no work, so building this object has no
        // side effects.
        this.dispatcherProvider = dispatcherProvider;
        this.sharedPreferences = sharedPreferences;
        this.eventBus = eventBus;
        this.checkHolder = checkHolder;
        this.iconDatabase = iconDatabase;
        this.logger2 = logger2;
        this.userSettings = userSettings;
        this.iconRepository = iconRepository;
        this.iconLoader3 = iconLoader3;
        this.integrationStateProvider = integrationStateProvider;
        this.colorSettings = colorSettings;
        this.itemMapper = itemMapper;
        this.sessionStore = sessionStore;
        this.localeStore = localeStore;
        this.fontStore = fontStore;
        this.colorStore = colorStore;
        this.timeStore = timeStore;
        this.layoutStore = layoutStore;
        this.cacheRefresher = cacheRefresher;
        this.widgetResolver = widgetResolver;
        this.iconLoader = iconLoader;
        this.badgeCounter = badgeCounter;
        this.dataSource = dataSource;
        this.widgetSource = widgetSource;
    }
}
