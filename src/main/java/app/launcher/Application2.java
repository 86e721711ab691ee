/*
 * Holds twenty-one app-wide dependencies in public final fields, each assigned once from the
 * matching constructor argument. There is no logic here, so users read the fields directly and get
 * the very objects the definition passed in.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app-wide dependencies the home screen and its view models share (HomeViewModel, FolderState,
 * LauncherViewModelStore), built only by DefinitionFactory's default branch: keeps what that
 * definition resolves for it, the two user settings deferred until first read.
 */
public final class Application2 {
    public final Context context;
    public final SharedPreferences sharedPreferences;
    /**
     * Both lazy fields have the type LazyValue2, so only their position tells them apart. A caller
     * that swaps the third and fourth constructor arguments still compiles and quietly exchanges
     * the two settings.
     */
    public final LazyValue2 lazyUserSettings;
    public final LazyValue2 lazyUserSettings5;
    public final SchedulerProvider schedulerProvider;
    public final EventBus eventBus;
    public final ScaleSpec scaleSpec;
    public final LogAction logAction;
    public final ActionConstants actionConstants;
    public final ColorSettings colorSettings;
    public final AppActionProvider appActionProvider;
    public final ShortcutProvider shortcutProvider;
    public final CheckHolder checkHolder;
    public final ThemeHost themeHost;
    public final ReminderStore reminderStore;
    public final ItemFactory itemFactory;
    public final ProOfferSource proOfferSource;
    public final FirstValue firstValue;
    public final DispatcherProvider dispatcherProvider;
    public final IconRepository iconRepository;
    public final SettingsRepository settingsRepository;

    /**
     * Stores each argument as given, with no null checks, so a null dependency surfaces only where
     * a reader later uses that field. When adding a parameter, keep the order in step with the
     * fields, because callers pass all twenty-one by position.
     */
    public Application2(Context context, SharedPreferences sharedPreferences, LazyValue2 lazyUserSettings, LazyValue2 lazyUserSettings5, SchedulerProvider schedulerProvider, EventBus eventBus, ScaleSpec scaleSpec, LogAction logAction, ActionConstants actionConstants, ColorSettings colorSettings, AppActionProvider appActionProvider, ShortcutProvider shortcutProvider, CheckHolder checkHolder, ThemeHost themeHost, ReminderStore reminderStore, ItemFactory itemFactory, ProOfferSource proOfferSource, FirstValue firstValue, DispatcherProvider dispatcherProvider, IconRepository iconRepository, SettingsRepository settingsRepository) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.lazyUserSettings = lazyUserSettings;
        this.lazyUserSettings5 = lazyUserSettings5;
        this.schedulerProvider = schedulerProvider;
        this.eventBus = eventBus;
        this.scaleSpec = scaleSpec;
        this.logAction = logAction;
        this.actionConstants = actionConstants;
        this.colorSettings = colorSettings;
        this.appActionProvider = appActionProvider;
        this.shortcutProvider = shortcutProvider;
        this.checkHolder = checkHolder;
        this.themeHost = themeHost;
        this.reminderStore = reminderStore;
        this.itemFactory = itemFactory;
        this.proOfferSource = proOfferSource;
        this.firstValue = firstValue;
        this.dispatcherProvider = dispatcherProvider;
        this.iconRepository = iconRepository;
        this.settingsRepository = settingsRepository;
    }
}
