/*
 * Builds the option entries shown for one app item and hands out the helpers that item actions
 * read from this builder. The constructor stores the injected collaborators, reads the current
 * item once from the style loader's screen state, and prepares two lazy values. addOptions walks
 * the item's state and appends entries in display order. It reads install state, private space,
 * membership in the BatchStore's favorites, blacklist, cache and media sets, system flags and a
 * preference, and turns each chosen OptionType into an OptionItem through createAction or
 * createEditPopup. The getters return fresh helper objects or Koin singletons built from the same
 * fields.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

import java.util.ArrayList;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Implements EditIconHint through getApp, which returns the item captured at construction rather
 * than re-reading the screen state.
 */
public final class AppOptionsBuilder implements EditIconHint {
    public final DetailsPopup owner;
    public final HomeScrollPresenter scrollPresenter;
    public final StyleCategoryLoader styleLoader;
    public final ScreenNavigator screenNavigator;
    public final ActionLauncher launcher;
    public final TaskDispatcher dispatcher;
    public final ActionConstants constants;
    public final ProOfferSource offerSource;
    public final IteratorState iterator;
    public final WidgetRequestParams requestParams;
    public final ItemSource itemSource;
    public final ThemeHost themeHost;
    public final ColorSettings colorSettings;
    public final BreakerStatus breakerStatus;
    public final IconRepository iconRepository;
    public final SharedPreferences preferences;
    public final CoroutineScope scope;
    public final Context context;
    public final EventDaoProvider eventDaoProvider;
    public final ScreenProvider screenProvider;
    public final SchedulerHost schedulerHost;
    public final ActionParams actionParams;
    public final ContentFactory contentFactory;
    public final Navigator navigator;
    public final FirstValue firstValue;
    public final ErrorHandlerHost errorHandler;
    public final PrivateSpaceSettings launchHost;
    public final ListStore listStore;
    public final ActionFactory actionFactory;
    public final ScreenState screenState;
    public final AppItem appItem;
    /**
     * Kotlin Lazy values stored as Object; each is computed on first access by
     * OptionsLazyInitializer with selector 0 or 1. LazyThreadSafetyMode.NONE adds no locking, so
     * first access is expected from a single thread.
     */
    public final Object mostUsedLazy;
    public final Object suggestionsLazy;
    /** What the re-sync of a removed app's package runs on (AppItemRefresher). */
    public final KeyValueStore keyValueStore = new KeyValueStore();

    public AppOptionsBuilder(DetailsPopup owner, HomeScrollPresenter scrollPresenter, StyleCategoryLoader styleLoader, ScreenNavigator screenNavigator, ActionLauncher launcher, TaskDispatcher dispatcher,
                             ActionConstants constants, ProOfferSource offerSource, IteratorState iterator, WidgetRequestParams requestParams,
                             ItemSource itemSource, ThemeHost themeHost, ColorSettings colorSettings, BreakerStatus breakerStatus, IconRepository iconRepository, SharedPreferences preferences, CoroutineScope scope, Context context, EventDaoProvider eventDaoProvider, ScreenProvider screenProvider, SchedulerHost schedulerHost, ActionParams actionParams, ContentFactory contentFactory, Navigator navigator, FirstValue firstValue, ErrorHandlerHost errorHandler, PrivateSpaceSettings launchHost, ListStore listStore, ActionFactory actionFactory,
                             SurveyStepEight extraDependency) {
        this.owner = owner;
        this.scrollPresenter = scrollPresenter;
        this.styleLoader = styleLoader;
        this.screenNavigator = screenNavigator;
        this.launcher = launcher;
        this.dispatcher = dispatcher;
        this.constants = constants;
        this.offerSource = offerSource;
        this.iterator = iterator;
        this.requestParams = requestParams;
        this.itemSource = itemSource;
        this.themeHost = themeHost;
        this.colorSettings = colorSettings;
        this.breakerStatus = breakerStatus;
        this.iconRepository = iconRepository;
        this.preferences = preferences;
        this.scope = scope;
        this.context = context;
        this.eventDaoProvider = eventDaoProvider;
        this.screenProvider = screenProvider;
        this.schedulerHost = schedulerHost;
        this.actionParams = actionParams;
        this.contentFactory = contentFactory;
        this.navigator = navigator;
        this.firstValue = firstValue;
        this.errorHandler = errorHandler;
        this.launchHost = launchHost;
        this.listStore = listStore;
        this.actionFactory = actionFactory;
        // screenState must be assigned before the next line reads it; the item is read once here,
        // so a later change of the current item is not seen by this builder.
        this.screenState = styleLoader.screenState;
        this.appItem = this.screenState.currentItem();
        this.mostUsedLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OptionsLazyInitializer(this, 0));
        this.suggestionsLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OptionsLazyInitializer(this, 1));
    }

    /**
     * Lets the user choose what the floating button does on a tap or a swipe up: a sheet lists the
     * launcher's actions whose label and icon the code has (AssistActionItemCompanion); the chosen
     * one becomes the feed's one item (BatchStore primaryItems or secondaryItems), which the button
     * reads.
     */
    public final void invoke(FeedList feed) {
        IconLoader4 actions = (IconLoader4) org.koin.java.KoinJavaComponent.get(IconLoader4.class);
        // The callback receives a DialogBuilder from the breakerHost entry and fills it; nothing
        // is shown unless findEntry calls it.
        CoreUtils.findEntry(launchHost.breakerHost, (kotlin.jvm.functions.Function1<Object, Object>) obj -> {
            DialogBuilder dialog = (DialogBuilder) obj;
            // Only FAB_TAP_ACTION gets the tap title; every other feed type falls through to the
            // swipe-up title.
            dialog.setTitle(context.getText(feed.type == BatchStore.FAB_TAP_ACTION ? R.string.app_option_fab_tap_action : R.string.app_option_fab_swipe_up_action));
            // The sheet always offers these five action types, in this order; each one's label
            // comes from actions.load(type) and its icon from iconResFor(type).
            for (int type : new int[] { 1, 2, 6, 20, 21 }) {
                var action = actions.load(type);
                common.DialogUtils.showPositiveDialog(dialog, type, action.label, null, dialog.getDrawable(AssistActionItem.Companion.iconResFor(type)),
                        (kotlin.jvm.functions.Function1<Object, Object>) d -> {
                            // Replaces the whole feed list with a one-element list, so after a
                            // choice the feed holds exactly the picked action and any earlier
                            // choice is dropped.
                            feed.replaceItems(java.util.Collections.singletonList(action), false);
                            return kotlin.Unit.INSTANCE;
                        }, 468);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /** The app the options are for. */
    @Override
    public final AppItem getApp() {
        return this.appItem;
    }

    public final OptionItem createAction(OptionType action) {
        ActionFactory actionFactory = this.actionFactory;
        // Dispatches on the enum's ordinal rather than its constants, so reordering or inserting
        // OptionType values silently changes which icon and text each type gets. For example,
        // ordinals 7 and 8 share the star icon and favorite title, and ordinals 29 and 31 share
        // the delete icon and remove title.
        switch (action.ordinal()) {
            case 1: {
                return ActionFactory.create(actionFactory, action, R.drawable.ic_ip_act_download, R.string.app_options_install, null, 0, null, 1012);
            }
            case 4: {
                // Entries that pass a summary string resource (ordinals 4, 5, 6 and 11) pass 980
                // as the last argument; those with summary 0 pass 1012.
                return ActionFactory.create(actionFactory, action, R.drawable.ic_ip_act_prohibit, R.string.app_options_suggestion_remove, null, R.string.app_options_suggestion_remove_summary, null,
                        980);
            }
            case 5: {
                return ActionFactory.create(actionFactory, action, R.drawable.ic_ip_act_done, R.string.app_options_suggestions_add, null, R.string.app_options_suggestions_add_summary_v2, null, 980);
            }
            case 6: {
                return ActionFactory.create(actionFactory, action, R.drawable.ic_ip_act_eye, R.string.app_options_blacklist_remove, null, R.string.app_options_shortcut_add, null, 980);
            }
            case 7:
            case 8: {
                return ActionFactory.create(actionFactory, action, R.drawable.ic_ip_act_star, R.string.app_options_favorite, null, 0, null, 1012);
            }
            case 9: {
                return ActionFactory.create(actionFactory, action, R.drawable.ic_ip_act_alphabet, R.string.app_options_shortcut_add, null, 0, null, 1012);
            }
            case 10: {
                return ActionFactory.create(actionFactory, action, R.drawable.ic_ip_act_star, R.string.app_options_edit_favorites, null, 0, null, 1012);
            }
            case 11: {
                return ActionFactory.create(actionFactory, action, R.drawable.ic_ip_act_star, R.string.app_options_favorite, null, R.string.app_options_favorite_from_blacklist_summary, null, 980);
            }
            case 12: {
                return ActionFactory.create(actionFactory, action, R.drawable.ic_ip_act_delete, R.string.app_options_remove, null, 0, null, 1012);
            }
            case 13: {
                return ActionFactory.create(actionFactory, action, R.drawable.ic_ip_act_info, R.string.app_options_info, null, 0, null, 1012);
            }
            case 14: {
                return ActionFactory.create(actionFactory, action, R.drawable.ic_ip_act_hourglass, R.string.app_options_show_usage_stats, null, 0, null, 1012);
            }
            case 15: {
                return ActionFactory.create(actionFactory, action, R.drawable.ic_ip_act_category, R.string.app_options_add_to_category, null, 0, null, 1012);
            }
            case 16: {
                return ActionFactory.create(actionFactory, action, R.drawable.ic_ip_act_eye_crossed, R.string.app_options_app_list_blacklist_add, null, 0, null, 1012);
            }
            case 18: {
                return ActionFactory.create(actionFactory, action, R.drawable.ic_ip_act_delete, R.string.app_options_uninstall, null, 0, null, 1012);
            }
            case 19: {
                return ActionFactory.create(actionFactory, action, R.drawable.ic_ip_act_clear, R.string.app_options_remove, null, 0, null, 1012);
            }
            case 20: {
                return ActionFactory.create(actionFactory, action, R.drawable.ic_ip_cat_music, R.string.app_options_music, null, 0, null, 1012);
            }
            case 21: {
                return ActionFactory.create(actionFactory, action, R.drawable.ic_ip_act_edit, R.string.app_options_edit_icon_or_name, null, 0, null, 1012);
            }
            case 22: {
                return ActionFactory.create(actionFactory, action, R.drawable.ic_ip_act_crop, R.string.app_options_widget_move_and_resize, null, 0, null, 1012);
            }
            case 23: {
                return ActionFactory.create(actionFactory, action, R.drawable.ic_ip_act_crop, R.string.app_options_widget_resize, null, 0, null, 1012);
            }
            case 24: {
                return ActionFactory.create(actionFactory, action, R.drawable.ic_ip_act_edit, R.string.pref_custom_widget_reconfigure, null, 0, null, 1012);
            }
            case 25: {
                return ActionFactory.create(actionFactory, action, R.drawable.ic_ip_act_autorenew, R.string.widget_replace_clock, null, 0, null, 1012);
            }
            case 26: {
                return ActionFactory.create(actionFactory, action, R.drawable.ic_ip_act_double_arrow_horizontal, R.string.app_options_widget_two_columns, null, 0, null, 1012);
            }
            case 27: {
                return ActionFactory.create(actionFactory, action, R.drawable.ic_ip_act_double_arrow_horizontal, R.string.app_options_widget_fill_screen, null, 0, null, 1012);
            }
            case 28: {
                return ActionFactory.create(actionFactory, action, R.drawable.ic_ip_act_add, R.string.pref_custom_widget_add, null, 0, null, 1012);
            }
            case 29:
            case 31: {
                return ActionFactory.create(actionFactory, action, R.drawable.ic_ip_act_delete, R.string.app_options_remove, null, 0, null, 1012);
            }
            case 30: {
                return ActionFactory.create(actionFactory, action, R.drawable.ic_ip_act_delete, R.string.app_options_app_list_blacklist_add_shortcut, null, 0, null, 1012);
            }
            case 38: {
                return ActionFactory.create(actionFactory, action, R.drawable.ic_ip_act_edit, R.string.app_options_edit_icon_or_name, null, 0, null, 1012);
            }
            case 39: {
                return ActionFactory.create(actionFactory, action, R.drawable.ic_ip_act_eye_crossed, R.string.app_options_app_list_blacklist_add, null, 0, null, 1012);
            }
            case 40: {
                return ActionFactory.create(actionFactory, action, R.drawable.ic_ip_act_download, R.string.app_action_export_apk, null, 0, null, 1012);
            }
            case 42: {
                return ActionFactory.create(actionFactory, action, R.drawable.ic_ip_act_settings, R.string.pref_title, null, 0, null, 1012);
            }
        }
        // Reached for any ordinal without a case above, so only the listed types may be passed to
        // createAction.
        throw new SwitchCaseException(action);
    }

    public final OptionItem createEditPopup(OptionType action, AppItem item) {
        // Only the three pop-up edit types are accepted; any other type fails the requirement
        // check below.
        if (CollectionsKt.listOf(new OptionType[] { OptionType.EDIT_POP_UP_PROMINENT, OptionType.EDIT_POP_UP_EXPANDED, OptionType.EDIT_PARENT_POP_UP }).contains(action)) {
            // The title resource is 0 because the title is passed as text formatted with the
            // item's label, for example a label of "Maps" fills the pop_up_edit placeholder.
            return ActionFactory.create(actionFactory, action, R.drawable.ic_ip_act_pop_up, 0, context.getString(R.string.pop_up_edit, new Object[] { item.label }), 0, null, 1004);
        }
        throw new IllegalArgumentException("Failed requirement.");
    }

    /**
     * Appends to the caller's list, so the order of the add calls below is the order shown; the
     * list is not cleared first.
     */
    public final void addOptions(AppItem appItem, ArrayList list) {
        boolean installed = appItem.isLoadable();
        boolean restricted = appItem.isPrivateSpace;
        // An item that cannot be loaded gets exactly two entries, install and remove, and every
        // later check is skipped.
        if (!installed) {
            list.add(createAction(OptionType.INSTALL));
            list.add(createAction(OptionType.REMOVE_UNINSTALLED));
            return;
        }
        boolean onHomeScreen = styleLoader.currentScreen instanceof HomeScreen;
        // Assumes the event DAO provider is a BatchStore; another implementation makes this cast
        // throw ClassCastException.
        BatchStore store = (BatchStore) this.eventDaoProvider;
        boolean isFavorite = store.favorites.contains(appItem);
        boolean isBlacklisted = store.blacklist.contains(appItem);
        boolean isInstalledApp = appItem instanceof AppItem2;
        boolean isSystemApp = isInstalledApp && ((AppItem2) appItem).isSystemApp;
        if (appItem.isShortcutItem()) {
            list.add(createAction(OptionType.APP_INFO));
        }
        if (isInstalledApp) {
            ActionFactory actionFactory = this.actionFactory;
            // A system app gets a non-actionable explanation row in place of the uninstall entry.
            if (isSystemApp) {
                list.add(ActionFactory.create(actionFactory, OptionType.NO_UNINSTALL, 0, 0, null, R.string.app_options_system_app_explanation, null, 222));
            }
            else {
                list.add(createAction(OptionType.UNINSTALL));
            }
            // Bit 0x4000 of priorityBits adds the calendar launch tip; both rows here are built
            // directly with 222 rather than through createAction.
            if ((((AppItem2) appItem).priorityBits & 0x4000L) == 0x4000L) {
                list.add(ActionFactory.create(actionFactory, OptionType.CALENDAR_LAUNCH_TIP, 0, 0, null, R.string.pref_calendar_agenda_launch_tip_long, null, 222));
            }
        }
        boolean isShortcut = appItem instanceof CheckItem;
        // Every item except a widget-type CheckItem can have its icon or name edited.
        if (!isShortcut || !((CheckItem) appItem).isWidgetType()) {
            list.add(createAction(OptionType.EDIT_ICON_OR_NAME));
        }
        // Blacklist choices apply only to AppItem2 items outside the private space. An item
        // already blacklisted gets the remove entry first; otherwise a system app gets the plain
        // add and any other app the advanced add.
        if (isInstalledApp && !restricted) {
            if (isBlacklisted) {
                list.add(createAction(OptionType.BLACKLIST_REMOVE));
            }
            else if (isSystemApp) {
                list.add(createAction(OptionType.BLACKLIST_ADD));
            }
            else {
                list.add(createAction(OptionType.BLACKLIST_ADD_ADVANCED));
            }
        }
        if (isInstalledApp) {
            AppItem2 app = (AppItem2) appItem;
            // Usage stats are offered only when the item has a usage-stats intent and flag bit
            // 0x2000 is clear.
            if ((Intent) app.usageStatsIntent.getValue() != null && (app.flags & 0x2000) != 0x2000) {
                list.add(createAction(OptionType.USAGE_STATS));
            }
        }
        // Private-space items stop here, so they get no suggestion, favorite, pop-up, media or
        // category entries.
        if (!restricted) {
            // The preference defaults to true when it has never been written.
            if (preferences.getBoolean("dralalio.launcher.key.SHOW_MOST_USED_APPS", true)) {
                // An app hidden from suggestions is offered re-adding, whatever the screen.
                // Removal is offered only on the home screen, for a non-favorite that is in the
                // cache.
                if (store.mostUsedBlacklist.contains(appItem)) {
                    list.add(createAction(OptionType.SUGGESTIONS_ADD));
                }
                else if (onHomeScreen && !isFavorite && store.cache.contains(appItem)) {
                    list.add(createAction(OptionType.SUGGESTIONS_REMOVE));
                }
            }
            // The checks run in priority order: an unpinned shortcut always gets the
            // pin-and-favorite entry, even when it is already a favorite or blacklisted.
            if (isShortcut && !((CheckItem) appItem).isPinned2()) {
                list.add(createAction(OptionType.SHORTCUT_PIN_AND_ADD_TO_FAVORITES));
            }
            else if (isFavorite) {
                list.add(createAction(OptionType.FAVORITES_EDIT));
            }
            else if (isBlacklisted) {
                list.add(createAction(OptionType.FAVORITES_ADD_FROM_BLACKLIST));
            }
            else {
                list.add(createAction(OptionType.FAVORITES_ADD));
            }
            // The expanded pop-up editor is skipped for widget-type CheckItems and when the screen
            // state is a folder screen.
            if ((!isShortcut || !((CheckItem) appItem).isWidgetType())
                    && !(screenState instanceof FolderScreen)) {
                list.add(createEditPopup(OptionType.EDIT_POP_UP_EXPANDED, appItem));
            }
            // An app counts as the media app only while it is in mediaItems and the color
            // settings' enabled flag is on.
            boolean isMediaApp = store.mediaItems.contains(appItem)
                    && colorSettings.getSettings().enabled;
            // Items that are not AppItem2 use 0, so for them only isMediaApp can add the music
            // option.
            long priorityBits = isInstalledApp ? ((AppItem2) appItem).priorityBits : 0L;
            // The music option is offered for the chosen media app or apps flagged with 0x10
            if (isMediaApp || (priorityBits & 0x10L) == 0x10L) {
                switch (OptionType.MEDIA) {
                    case MEDIA: {
                        // Built directly rather than through createAction. It takes a fresh id
                        // from the shared counter, and its checked state is isMediaApp, so an app
                        // shown only because of flag 0x10 appears unchecked.
                        list.add(new MediaOption(IdCounter.nextId.getAndIncrement(), new ActionFunction(3), context.getText(R.string.app_options_music), context.getText(R.string.app_options_set_as_music_app_summary), isMediaApp));
                        break;
                    }
                    default: {
                        throw new SwitchCaseException(OptionType.MEDIA);
                    }
                }
            }
            // Every item that reaches this branch ends its list with the add-to-category entry.
            list.add(createAction(OptionType.ADD_TO_CATEGORY));
        }
    }

    // The names LauncherBackgroundTask's item actions (kinds 1, 3 and 4) read this builder under.

    /** Kind 1: what opens an item's pop-up for editing, over host with launchOptions. */
    public final PopUpEditor getOpener() {
        // Returns a new PopUpEditor on every call; nothing is cached on the builder.
        return new PopUpEditor();
    }

    /**
     * Returns the same StyleCategoryLoader that supplied screenState in the constructor.
     */
    public final StyleCategoryLoader getHost() {
        return styleLoader;
    }

    /**
     * Returns the ActionParams passed to the constructor, unchanged.
     */
    public final ActionParams getLaunchOptions() {
        return actionParams;
    }

    /** Kind 3: the launcher's shortcuts (Koin singleton). */
    public final ShortcutRepository getShortcutHelper() {
        // Looks up the Koin-registered instance on every call instead of holding a field.
        return (ShortcutRepository) org.koin.java.KoinJavaComponent.get(ShortcutRepository.class);
    }

    /** Kind 3's pin hint reads its dismissal from the settings. */
    public final Object getSettings() {
        // Returns the shared SettingsStore instance rather than the preferences field.
        return SettingsStore.instance;
    }

    /** Kind 3's pin hint shows on the popup's screen; its OK button pins the shortcut and adds it to the app list. */
    public final DialogLauncher getDialogLauncher() {
        // The dialog setup is routed through the breakerHost entry like invoke. The OK action pins
        // appItem, the item captured at construction, passing true to createShortcut.
        return new DialogLauncher(preferences, setup -> CoreUtils.findEntry(launchHost.breakerHost, setup),
                () -> getShortcutHelper().createShortcut(appItem, true, null));
    }

    /** Kind 4: asks, then removes the widget. */
    public final ItemStore getRemovalConfirmer() {
        // Same result as getItemStore: a new ItemStore per call, not shared with other callers.
        return getItemStore();
    }

    public final ItemStore getItemStore() {
        // Combines the Koin BreakerHost and Database with this builder's scope. iterator must
        // actually be a WidgetHostManager, or the cast throws ClassCastException.
        return new ItemStore((BreakerHost) org.koin.java.KoinJavaComponent.get(BreakerHost.class),
                (dralalio.launcher.savesystem.Database) org.koin.java.KoinJavaComponent.get(dralalio.launcher.savesystem.Database.class),
                (WidgetHostManager) iterator, scope);
    }
}
