package app.launcher;

import android.content.Context;
import android.media.session.MediaController;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.theming.ThemeManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;
import org.koin.java.KoinJavaComponent;

/**
 * The root screen of the home list: the home rows (favourites, widgets and the app list) that the
 * home scroll presenter keeps as its default items. It shows them again when packages change while
 * it is the current screen, and holds the home widgets and whether the list is being edited.
 */
public final class HomeScreen extends ScopedNode implements ProfileChangeListener, NotificationUpdateListener {
    public final GlanceAdapterBase adapter;
    public boolean showMostUsedTutorial;
    /** The home rows loadApps built last; the player card finds its row in them (gridSpec, 0, is the list index of the first). */
    public List widgets = Collections.emptyList();
    public int gridSpec;
    public int maxSlot;
    public boolean editMode;
    /** The home list's media section (set by the section it is built with); it knows whether a hearing aid was seen. */
    public HearingAidMediaSection tutorialManager;
    /** Told through sendMediaPlayerState when a media player attaches to or detaches from the home list. */
    public KustomVariableBridge mediaView;
    /** The media player item attached to the home list; null when none. */
    public HomeItem mediaPlayer;
    /** The at-a-glance tile's row at the top of the home list (HomeGlance); null while no style's tile shows. */
    public ListItem3 glance;
    /** The tip cards that are due (HomeTipCards), shown under the player card. */
    public List tips = Collections.emptyList();

    /** Loads the apps' icons again when another icon pack is chosen; HomeActivity removes it when destroyed. */
    public final IconPackListener iconPackListener = () -> getNavigator().mainHandler.post(this::reloadIcons);
    /** The home widget's stack row under the at-a-glance tile; null while the stack is empty. */
    public WidgetStackRow widgetStack;

    public HomeScreen(NodeDependencies dependencies, GlanceAdapterBase adapter) {
        // The feeds whose changes reach applyFilter: the favourites, the suggestions, the hidden apps
        // and the media section's music apps (shown or hidden as headphones come and go).
        super(dependencies, Destination.HOME, new int[] { BatchStore.FAVORITES, BatchStore.MOST_USED, BatchStore.BLACKLIST, BatchStore.MEDIA }, false, null);
        this.adapter = adapter;
        this.showMostUsedTutorial = preferences.getBoolean("dralalio.launcher.key.SHOW_MOST_USED_TUTORIAL", true);
        // Another icon pack (or Anycons style) chosen: the apps' icons load again in it.
        ((IconPackManager) KoinJavaComponent.get(IconPackManager.class)).addListener(iconPackListener);
        // Another icon size: the rows are shown again (after IconSizeManager has taken the new percentage).
        preferences.registerOnSharedPreferenceChangeListener(iconSizeListener);
        // The notification dots setting tells the home list of each app's notifications change; as
        // one of its badge sources it is also told, once the listener connects, of those already shown.
        this.notifications = (DeviceStateProvider) KoinJavaComponent.get(DeviceStateProvider.class);
        ((BadgeSetting) notifications).sourceGroup.sources.add(this);
        this.notificationPopups = new NotificationPopupOpener(notifications);
    }

    /**
     * A root screen of the home list, with its media section (the music apps, optionally only with headphones or a
     * hearing aid connected), built in the scope its screens run in; the section sets itself as the screen's media
     * section, and starts listening for headsets once its music apps and settings enable it.
     */
    public static HomeScreen withMediaSection(ScreenNavigator navigator) {
        HomeScreen home = new HomeScreen((NodeDependencies) KoinJavaComponent.get(NodeDependencies.class), navigator.screenStore);
        new HearingAidMediaSection(home, KoinJavaComponent.get(EventBus.class), home.scope,
                KoinJavaComponent.get(android.content.SharedPreferences.class), KoinJavaComponent.get(Context.class),
                KoinJavaComponent.get(BreakerHost.class), KoinJavaComponent.get(ColorSettings.class),
                KoinJavaComponent.get(BreakerStatus.class), KoinJavaComponent.get(PermissionHolder2.class),
                KoinJavaComponent.get(ActivityHost.class), KoinJavaComponent.get(AnalyticsTracker.class),
                KoinJavaComponent.get(CacheStore.class), KoinJavaComponent.get(OnboardingManager.class),
                KoinJavaComponent.get(AppInfoBuilder.class)).updateListening();
        return home;
    }

    /** Held here: the preferences keep their listeners only weakly; HomeActivity removes it when destroyed. Also told of another icon shape, theme colour or drawn size and of the favourites' names hidden or shown, and of smart sort switched (the apps' order). */
    public final android.content.SharedPreferences.OnSharedPreferenceChangeListener iconSizeListener = (prefs, key) -> {
        if ("dralalio.launcher.key.ICON_SIZE_PERCENTAGE".equals(key) || "dralalio.launcher.key.HIDE_DESKTOP_LABELS".equals(key)
                || "dralalio.launcher.key.SMART_SORT".equals(key)) {
            getNavigator().mainHandler.post(this::loadApps);
        } else if ("dralalio.launcher.key.ICON_SHAPE".equals(key) || "dralalio.launcher.key.THEME_COLOR_PALETTE".equals(key)) {
            // Another icon shape (a theme's) or theme colour (ThemeManager stores its palette), which an Anycons style is drawn in: the apps' icons load again in it.
            getNavigator().mainHandler.post(this::reloadIcons);
        } else if ("dralalio.launcher.key.MAX_ICON_SIZE".equals(key)) {
            // Another size the icons are drawn at (IconSizeManager, as the icon size grows): the rows shown
            // next (after the new percentage) load their icons again at it.
            forgetIcons();
        }
    };

    /** The rows' apps drop their icons and the rows are built again, so their icons load anew. */
    public void reloadIcons() {
        forgetIcons();
        loadApps();
    }

    /** The rows' apps drop their icons, so the next showing of a row loads its icon anew. */
    private void forgetIcons() {
        List apps = new ArrayList();
        apps.addAll(((SortedStyleList) ((BatchStore) eventProvider).blacklist).getSortedStyles());
        apps.addAll(((BatchStore) eventProvider).cache.items);
        // A hidden favourite heads the rows too, though it is out of the sorted apps.
        apps.addAll(((BatchStore) eventProvider).favorites.items);
        // And the hidden apps, which search lists.
        apps.addAll(((BatchStore) eventProvider).blacklist.items);
        HomeRowIcons.forget(apps);
    }

    /** The notifications the launcher holds for each app (the dots setting, DefaultDeviceStateProvider). */
    public final DeviceStateProvider notifications;

    /** The apps' notification popups, with their reply field. */
    public NotificationPopupOpener notificationPopups;

    /**
     * A tap on a preview opens its notification (what it was posted for); its arrow opens the app's
     * notification popup (its notifications, with the reply field).
     */
    public final ItemHandler previewHandler = (slotIndex, host, item, view) -> {
        if (view.getId() != R.id.expand_button) {
            ViewNodeItem preview = (ViewNodeItem) item;
            preview.listener.launchContent(preview.key, view, true);
            return;
        }
        BaseItem owner = ((ItemBinding) item).getOwner();
        notificationPopups.open(((BaseAppListItem) owner).app, view, host);
    };

    /**
     * Adds the app's row and, while the app has a notification the listener shows, the preview of
     * the one standing for it (its title, text and time) under the row.
     */
    private void addAppRow(List rows, AppRow row) {
        rows.add(row);
        NotificationItem notification = notifications.itemFor(row.app);
        if (notification != null) {
            rows.add(new ViewNodeItem(row, notification, 1, 0, notifications, previewHandler));
        }
    }

    /** An app's notifications were posted or removed: the rows and their previews are built again. */
    @Override
    public void onNotificationUpdated(AppTarget appTarget, UpdateInfo updateInfo, boolean isInitial) {
        getNavigator().mainHandler.post(this::loadApps);
    }

    @Override
    public void onItemChanged(int event, NotificationItem notification) {
        getNavigator().mainHandler.post(this::loadApps);
    }

    @Override
    public List getChildren() {
        return getStore().defaultItems;
    }

    /**
     * Packages of the items with these keys changed: the rows are shown again while the home
     * screen is the current one.
     */
    public void onPackagesChanged(Object kind, List keys) {
        if (!keys.isEmpty() && isCurrentScopeActive()) {
            stackChanged();
        }
    }

    /**
     * The feed holding the home widgets changed: the home rows are built again with them.
     */
    public void updateHomeWidgets(FeedList feed) {
        this.maxSlot = feed.items.size();
        loadApps();
    }

    /**
     * The home rows are the launcher's apps, the hidden ones left out (the hidden-apps feed's
     * sorted list), one row each; they are shown again while the home screen is current.
     */
    public void loadApps() {
        List apps = ((SortedStyleList) ((BatchStore) eventProvider).blacklist).getSortedStyles();
        ArrayList rows = new ArrayList(apps.size());
        // The at-a-glance clock tile at the top.
        if (glance != null) {
            rows.add(glance);
        }
        // The home widget's stack (the widgets pinned or picked for the home screen) under it.
        // The same stack (the same records: a restored widget is a new record of the same widget)
        // keeps its row, so its tile (and the widget views in it) stays in place.
        List stack = ((WidgetCreator) KoinJavaComponent.get(WidgetCreator.class)).widgetConfig.getWidgets();
        if (stack.isEmpty()) {
            widgetStack = null;
        } else {
            if (widgetStack == null || !WidgetConfig2.sameRecords(widgetStack.stack, stack)) {
                widgetStack = new WidgetStackRow(stack);
            }
            rows.add(widgetStack);
        }
        // The player card next, then the media section's music apps while it shows them.
        if (mediaPlayer != null) {
            rows.add(mediaPlayer);
        }
        rows.addAll(tips);
        if (tutorialManager != null) {
            // Over the list as the favourites, under no letter of the scroller.
            for (Object app : tutorialManager.visibleItems()) {
                rows.add(new SuggestionRow((AppItem) app));
            }
        }
        // The favourites (the popup's Favorite), in their order, under no letter of the scroller;
        // their icons alone while the look page's "Hide favorite names" (or the theme) hides their names.
        boolean hideNames = preferences.getBoolean("dralalio.launcher.key.HIDE_DESKTOP_LABELS", false);
        for (Object app : ((BatchStore) eventProvider).favorites.items) {
            rows.add(hideNames ? new IconOnlyRow((AppItem) app) : new SuggestionRow((AppItem) app));
        }
        // Above the apps the suggestions: the most-used apps MostUsedAppsLoader ranked, unless switched off.
        if (preferences.getBoolean("dralalio.launcher.key.SHOW_MOST_USED_APPS", true)) {
            for (Object app : ((BatchStore) eventProvider).cache.items) {
                // An app uninstalled since the ranking (no longer loadable, which MostUsedAppsLoader.isRankable asks) is left out.
                if (((AppItem) app).isLoadable()) {
                    rows.add(new SuggestionRow((AppItem) app));
                }
            }
        }
        for (Object app : apps) {
            addAppRow(rows, new AppRow((AppItem) app));
        }
        HomeScrollPresenter store = getStore();
        store.defaultItems = rows;
        widgets = rows;
        store.defaultsApplied = false;
        if (isCurrentScopeActive()) {
            // The rows are replaced in full (stackChanged): the list keeps its place instead of going back to its top
            // (no list shows them before the first home: the start's root screen, LauncherApplication).
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) viewHandler.getView();
            android.os.Parcelable place = list == null ? null : list.getLayoutManager().onSaveInstanceState();
            stackChanged();
            if (list != null) {
                list.getLayoutManager().onRestoreInstanceState(place);
            }
        }
    }

    /** The launcher model's apps changed (told by its loads): the rows are built again, on the main thread. */
    @Override
    public void onPackagesUpdated(Set<AppItem> updated, Set<AppItem> removed, Set<AppItem> added) {
        getNavigator().mainHandler.post(this::loadApps);
        // The selected icon pack's app updated (or uninstalled): its icons are read from it again.
        IconPackManager packs = (IconPackManager) KoinJavaComponent.get(IconPackManager.class);
        for (AppItem app : updated) {
            if (app.itemInfo.packageName.equals(packs.getSelectedIconPackPackage())) {
                packs.reloadIconPacks();
                break;
            }
        }
        // The search shown over the home runs its query again, so its rows list the apps as they are now.
        getNavigator().mainHandler.post(() -> {
            if (getNavigator().currentScreen instanceof SearchToolbarController) {
                ((SearchToolbarController) getNavigator().currentScreen).scheduleUpdate();
            }
        });
    }

    /**
     * Back as the current screen: the rows are built again, since the feeds' changes made while
     * another screen showed (the favourites picked there) reached no applyFilter of an unregistered node.
     */
    @Override
    public void attachScope() {
        super.attachScope();
        getNavigator().mainHandler.post(this::loadApps);
    }

    @Override
    public void refreshAll(boolean force, boolean silent) {
        getNavigator().mainHandler.post(this::loadApps);
    }

    /**
     * The favourites, the suggestions (most-used apps), the hidden apps or the media section's music
     * apps changed: the rows are built again, on the main thread.
     */
    @Override
    public void applyFilter(FeedList feedList, List list, List list2, List list3, List list4, boolean z) {
        if (feedList == ((BatchStore) eventProvider).favorites || feedList == ((BatchStore) eventProvider).cache
                || feedList == ((BatchStore) eventProvider).blacklist || feedList == ((BatchStore) eventProvider).mediaItems) {
            getNavigator().mainHandler.post(this::loadApps);
        }
    }

    /** Lets go of the player card, replaced or ended with its home: it stops following its session and the theme. */
    public void releaseMediaPlayer() {
        if (mediaPlayer instanceof MediaHsiItem) {
            MediaHsiItem card = (MediaHsiItem) mediaPlayer;
            card.mediaController.unregisterCallback(card.callback);
            ((ThemeManager) KoinJavaComponent.get(ThemeManager.class)).listeners.removeListener(card);
        }
    }

    /**
     * The media session the notification listener picked (null for none) becomes the player card
     * at the top of the home rows, while the player is switched on (SHOW_MEDIA_PLAYER) and the
     * session's app shows its media notification (the card's tap opens its content and a swipe
     * dismisses it, MediaHsiItem.controlsDelegate); the card of the same session is kept with the
     * latest notification, a replaced one stops following its session.
     */
    public void setMediaSession(MediaController controller, NotificationItem notification) {
        MediaHsiItem current = mediaPlayer instanceof MediaHsiItem ? (MediaHsiItem) mediaPlayer : null;
        boolean shown = controller != null && notification != null
                && preferences.getBoolean("dralalio.launcher.key.SHOW_MEDIA_PLAYER", true);
        if (current == null ? !shown : shown && current.mediaController.getSessionToken().equals(controller.getSessionToken())) {
            if (current != null) {
                current.controlsDelegate = notification;
            }
            return;
        }
        releaseMediaPlayer();
        mediaPlayer = !shown ? null : new MediaHsiItem(new PlayerSession(controller, 0, notification), this,
                KoinJavaComponent.get(ScreenNavigator.class), KoinJavaComponent.get(Context.class),
                KoinJavaComponent.get(DeviceStateProvider.class), KoinJavaComponent.get(ThemeManager.class),
                KoinJavaComponent.get(CoroutineScope.class), KoinJavaComponent.get(ItemStore.class),
                KoinJavaComponent.get(ProfileAppsPresenter.class), KoinJavaComponent.get(LayoutConfig.class));
        if (mediaView != null) {
            mediaView.sendMediaPlayerState(mediaPlayer != null);
        }
        loadApps();
    }

    /** An app's row of the home list (home_tile_default): its icon and label. */
    public static class AppRow extends BaseAppListItem {
        public AppRow(AppItem app) {
            super(0, app);
        }

        @Override
        public void bindContent(IconSource iconSource) {
            ((TextView) iconSource.view.findViewById(R.id.header_text_view)).setText(app.label);
            // Without the check an app picker's row (AppPickRow, of the same tile) showed beside its name.
            ((TextView) iconSource.view.findViewById(R.id.header_text_view)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            // The icon as loaded, or loaded now (in the selected icon pack) and shown once drawn.
            HomeRowIcons.show(app, (ImageView) iconSource.view.findViewById(R.id.icon_image_view));
        }

        /** A tap on the row (LinkScreenOwner's click) opens the app from the row, scaling up from it. */
        @Override
        public void onBindView(ItemHost host, ItemViewHolder holder, android.view.View view) {
            AppItem.launchWithAnimation(app, KoinJavaComponent.get(PrivateSpaceSettings.class), view, this);
        }

        /** The search field's Go on the first row (ScreenNavigator.requestFocusAt clicks it through ListItem3's bind) opens the app as a tap does. */
        @Override
        public void bind(LauncherConfig config, IconSource iconSource, View view) {
            onBindView(null, iconSource, view);
        }
    }

    /** A media section app's, a favourite's or a suggested (most-used) app's row over the alphabetical list; it is under no letter of the scroller. */
    public static class SuggestionRow extends AppRow {
        public SuggestionRow(AppItem app) {
            super(app);
        }

        @Override
        public SizeSpec getDefaultType() {
            return null;
        }
    }

    /** A favourite's row while the favourites' names are hidden (HIDE_DESKTOP_LABELS): its icon alone. */
    public static final class IconOnlyRow extends SuggestionRow {
        public IconOnlyRow(AppItem app) {
            super(app);
        }

        @Override
        public void bindContent(IconSource iconSource) {
            super.bindContent(iconSource);
            ((TextView) iconSource.view.findViewById(R.id.header_text_view)).setText(null);
            // Still read out by the app's name (TalkBack), as the name no longer shows.
            iconSource.view.setContentDescription(app.label);
        }
    }

    /** The home widget's stack: a widget tile (kind 54) paging through the stack's widgets. */
    public static final class WidgetStackRow extends ListItem3 {
        public final List stack;

        public WidgetStackRow(List stack) {
            super(54);
            this.stack = stack;
        }

        @Override
        public void bindContent(IconSource iconSource) {
            ((WidgetHostTileViewModel) iconSource).bindStack(stack);
        }

        /**
         * A tap on a widget of the stack that could not be restored ("Tap to restore") has the widget
         * restorer retry it with the user's input (WidgetRestorer.showCreationErrorDialog), as the first
         * commit's row, WidgetItem2.bind, hands such a widget to it.
         */
        @Override
        public void bind(LauncherConfig config, IconSource iconSource, View view) {
            ClassSourceRecord widget = ((WidgetHostTileViewModel) iconSource).findRecord(view);
            if (widget != null && widget.isHidden()) {
                ((WidgetHostManager) KoinJavaComponent.get(WidgetHostManager.class)).backupHelper.showCreationErrorDialog(widget);
            }
        }

        @Override
        public SizeSpec getDefaultType() {
            return null;
        }
    }

    /**
     * Whether the list shows these home rows (widgets), so that a row of them can be rebound in place:
     * MediaHsiItem asks this before rebinding its card for a new track or play state.
     */
    public boolean isEditMode() {
        return adapter instanceof LinkScreenOwner && ((LinkScreenOwner) adapter).items == widgets;
    }

    /** The tint behind all apps and search (TINT_ALL_APPS_AND_SEARCH_BACKGROUND), set when that switch changes. */
    public TintMode scrollbar;
}
