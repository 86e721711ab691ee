package dralalio.launcher.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.koin.java.KoinJavaComponent;

import app.launcher.ActivityType;
import app.launcher.BaseActivity;
import app.launcher.HomeScreen;
import app.launcher.LauncherModel;
import app.launcher.MarkerInterface2;
import app.launcher.NodeDependencies;
import app.launcher.ScreenNavigator;
import app.launcher.ThemeConstants;
import dralalio.launcher.R;

/**
 * The home screen, the launcher's MAIN/HOME activity. Its views hang off one root container that
 * overlays (confetti, screenshot listener, games) are added to and removed from.
 */
public class HomeActivity extends BaseActivity {
    public static final ThemeConstants Companion = new ThemeConstants();
    public ViewGroup rootLayout;
    public View rootView;
    public ViewGroup contentRoot;
    public ViewGroup contentView;
    /**
     * True while the first-start screen (FirstStartFragment) covers the home screen.
     */
    public boolean isFirstStartShowing;
    public final app.launcher.HomeOverlays overlays = new app.launcher.HomeOverlays();
    /**
     * The home list's touch listener (the list and its two gesture listeners); null until the home
     * list is set up. The search toolbar focuses the list through it.
     */
    public app.launcher.CompositeTouchListener touchListener;
    /** The home screen's floating action button, which an upward fling hands to the current screen. */
    public com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    private app.launcher.PopupViews popupViews;
    /** The home list's root screen, told of the launcher model's app changes while this activity lives. */
    private HomeScreen homeScreen;
    /** The at-a-glance clock tile at the top of the home list, following the stored style. */
    public app.launcher.HomeGlance glance;
    /** The search toolbar over the home list: its field opens the search screen and hands it what is typed. */
    public app.launcher.ToolbarController toolbar;
    /** Runs the secret commands typed in the search field ("/" and the command, SuspendLambdaContinuation 28). */
    public final kotlin.Lazy secretCommands = kotlin.LazyKt.lazy(new app.launcher.SwitchProvider(22, this));
    /** Gives the side alphabet scroller (its scroller) the sections of the home list's rows. */
    public app.launcher.SectionRowsObserver sectionRows;
    /** Asks a user whose default home app is another one to set this launcher as the default. */
    public app.launcher.DefaultHomePrompt defaultHomePrompt;
    /**
     * The running default-home check, so a resume while its prompt is up starts no second one. It runs in the app's scope and
     * a home made again while it runs (turned, dark mode: under the system's set-as-default question) takes it over, so the
     * question's answer, which comes back to the new home, still reaches it.
     */
    private kotlinx.coroutines.Job defaultHomeCheck;
    /** The home colours this home was made in (coloursOf): its text colour's style and the theme colour. */
    public String madeInColours;

    /** The home colours the theme manager gives now: the home's style (dark text, black) and the theme palette's primary. */
    public static String coloursOf(dralalio.launcher.theming.ThemeManager themes) {
        return themes.getThemeStyleRes() + " " + themes.getThemeColorPalette().primary;
    }

    @Override
    @SuppressWarnings("deprecation")
    public Object onRetainCustomNonConfigurationInstance() {
        return this.defaultHomeCheck;
    }

    @Override
    public ActivityType getActivityType() {
        return ActivityType.HOME;
    }

    @Override
    public ViewGroup getRootView() {
        return this.rootLayout;
    }

    /**
     * Back (BaseActivity's back callback, once no dialog state takes it) steps the home list back one
     * screen, to the current screen's parent or the root (ScopedNode.navigateBack, which a screen may
     * override); the home activity itself stays open, at its root too.
     */
    @Override
    public boolean shouldStayOpen() {
        ScreenNavigator navigator = getRegistry();
        if (navigator.currentScreen != null && navigator.currentScreen != navigator.rootScreen) {
            navigator.currentScreen.navigateBack();
        }
        return true;
    }

    /**
     * The home list is the navigator's adapter (its rows) in the home layout manager; its root
     * screen, the home screen, is made the current screen before anything reads the navigator's
     * screen (the home scroll presenter does on construction), then shows the launcher's apps.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The first-start screen reads its args as it is made: by the fragment manager too, restoring it in a new
        // process (which holds none), so they are in place before super.onCreate.
        if (app.launcher.StartupCompanion.isFirstRun(getPreferences())) {
            ((app.launcher.FirstStartArgsStore) KoinJavaComponent.get(app.launcher.FirstStartArgsStore.class)).getPendingArgs().setValue(new app.launcher.FirstStartFragmentArgs(true));
        }
        super.onCreate(savedInstanceState);
        this.defaultHomeCheck = (kotlinx.coroutines.Job) getLastCustomNonConfigurationInstance();
        // A home made again (a refresh, as an applied theme asks for as it brings the home back) was not opened from another
        // app: its intent is the one it was first opened with, so it is marked as launchHome's is (onResume asks nothing).
        if (savedInstanceState != null) {
            getIntent().putExtra("dralalio.launcher.launchedItself", true);
        }
        // The home's colours follow the theme manager's text colour (ThemeManager.themeStyleRes: dark text on light
        // wallpapers, as a theme or the look page's text colour sets it; black backgrounds).
        setTheme(((dralalio.launcher.theming.ThemeManager) getSettings()).getThemeStyleRes());
        this.madeInColours = coloursOf((dralalio.launcher.theming.ThemeManager) getSettings());
        setContentView(R.layout.home_activity);
        ViewGroup root = findViewById(R.id.root_view);
        this.rootLayout = root;
        this.rootView = root;
        this.contentRoot = root;
        this.contentView = root;
        ScreenNavigator navigator = getRegistry();
        RecyclerView list = root.findViewById(R.id.recycler_view);
        list.setLayoutManager(new HomeListLayoutManager(this));
        list.setAdapter(navigator.screenStore);
        // The navigator's touch helper drags the list's rows and swipes the player card away.
        navigator.touchHelper.attachToRecyclerView(list);
        // The first home shows the root screen the start made and installed (LauncherApplication), under the screen the
        // navigator shows now (one a settings row put over it); a home made again builds its own, installed below.
        boolean made = navigator.rootScreen == null || navigator.rootScreen.viewHandler.getView() != null;
        HomeScreen home = made ? HomeScreen.withMediaSection(navigator) : navigator.rootScreen;
        // The launcher's icon sizes (the look page's "Icon size" percentage) start from this screen's base icon size;
        // once the home screen listens, so that a larger one (another density) draws the icons again at it.
        ((app.launcher.IconSizeManager) KoinJavaComponent.get(app.launcher.IconSizeManager.class)).updateBaseIconSize(this);
        // The home's measures (the alphabet's track, the popups' room) take the height of the window it shows in now: turned, it is another.
        app.launcher.ScaleSpecImpl spec = (app.launcher.ScaleSpecImpl) KoinJavaComponent.get(app.launcher.ScaleSpec.class);
        spec.update(getResources().getDisplayMetrics().heightPixels, spec.topInset, spec.bottomInset, spec.gestureInset);
        // Laid out, the latest home's root gives its height: the display's holds the status bar the home shows over it.
        root.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (navigator.rootScreen == home && bottom - top != spec.screenHeight) spec.update(bottom - top, spec.topInset, spec.bottomInset, spec.gestureInset);
        });
        home.attachView(list);
        if (made) {
            // A screen a settings row put over the list (a picker) stays over this home, as over the first one.
            boolean over = navigator.currentScreen != null && navigator.currentScreen != navigator.rootScreen;
            boolean kept = over && navigator.getScreen() != app.launcher.Destination.SEARCH;
            // A screen the destroyed home showed over its list (the search) is left as setScreen leaves one: its scope ends, so it
            // no longer answers feed and setting changes with its rows in this home's list, in place of the search shown then.
            if (over && !kept && navigator.currentScreen.isAnimated()) {
                navigator.currentScreen.cancelScope();
            }
            // A reply draft left in the destroyed home's notification popups is kept for this home's popups.
            if (navigator.rootScreen != null) {
                home.notificationPopups.host.draft = navigator.rootScreen.notificationPopups.host.draft;
                // And a hearing aid its media section saw is seen (its Features switch stays offered while the aid is away).
                home.tutorialManager.setHearingAidDetected(navigator.rootScreen.tutorialManager.getHearingAidDetected());
            }
            navigator.rootScreen = home;
            if (!kept) {
                navigator.currentScreen = home;
                // Installed as the navigator's setScreen installs a screen: an animated one gets its scope.
                if (home.isAnimated()) {
                    home.attachScope();
                }
            }
        }
        // And told as setScreen tells it (the Kustom bridge's screen variable): a home made again over the search the
        // destroyed home showed shows itself, not that search.
        navigator.stateLiveData.setValue(navigator.getScreen());
        // The high-usage tracker ranks the most-used apps (the home list's suggestions) on each start of the app.
        KoinJavaComponent.get(app.launcher.HighUsageTracker.class);
        // The Kustom bridge reports the root screen's state, so it is made once the root screen is set;
        // a home screen built again (the activity recreated) tells the same bridge of its player card.
        home.mediaView = KoinJavaComponent.get(app.launcher.KustomVariableBridge.class);
        // The bridge's colours are themed as the home was last seen, light or dark (ThemeManager.cachedIsHomeInDarkMode):
        // this home is seen now, as the system or the dark background setting has it.
        boolean dark = app.launcher.ThemeAttrs.isDarkTheme(this);
        if (((dralalio.launcher.theming.ThemeManager) getSettings()).getCachedIsHomeInDarkMode().getAndSet(dark) != dark) {
            getPreferences().edit().putBoolean("dralalio.launcher.key.CACHED_IS_HOME_IN_DARK_MODE", dark).apply();
            // An Anycons style's icons, drawn in the home's colours of the other mode (AnyconsAppIcons), are drawn again.
            home.reloadIcons();
        }
        // A home made again may look otherwise (dark, or black as the Look page's dark background has it): its colours are sent again.
        home.mediaView.onThemeChanged();
        // Long presses on the home rows open items' details popups, which this starts.
        KoinJavaComponent.get(app.launcher.ProRepository.class);
        // The theme reset: a new wallpaper undoes an applied theme's font and clock style (while Pro is missing).
        KoinJavaComponent.get(app.launcher.ThemeResetTipPresenter.class);
        ((LauncherModel) KoinJavaComponent.get(MarkerInterface2.class)).scheduler.add(home);
        this.homeScreen = home;
        // The at-a-glance tile (the stored clock style's tile, bound to the clock widget) tops the home list.
        this.glance = new app.launcher.HomeGlance(home, KoinJavaComponent.get(app.launcher.AtAGlanceStyleStore.class),
                KoinJavaComponent.get(app.launcher.TextSource.class), KoinJavaComponent.get(app.launcher.CalendarWidget.class),
                KoinJavaComponent.get(dralalio.launcher.theming.ThemeManager.class));
        this.glance.start(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this));
        // The session the notification listener picked before (the activity recreated) is this home screen's player card too.
        dralalio.launcher.notification.NotificationListener listener = app.launcher.ListenerHolder.get();
        if (listener != null && listener.sessionTracker != null) {
            listener.sessionTracker.setController(listener.sessionTracker.controller);
        }
        home.loadApps();
        // The tip cards (the update card, the set-as-default card, ...) the registry's providers have due.
        new app.launcher.HomeTipCards(this, home, (app.launcher.CacheStore) KoinJavaComponent.get(app.launcher.CacheStore.class))
                .start(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this));
        // A screen set while the home shows (a home card's action) loads its rows once it is installed.
        navigator.stateLiveData.observe(this, screen -> {
            if (navigator.currentScreen != null && navigator.currentScreen != home) {
                navigator.currentScreen.flushPending();
            }
        });
        this.toolbar = new app.launcher.ToolbarController(this, list, kotlin.LazyKt.lazyOf(list),
                (app.launcher.BreakerHost) KoinJavaComponent.get(app.launcher.BreakerHost.class),
                new app.launcher.HomeViewModel((app.launcher.IconLoader4) KoinJavaComponent.get(app.launcher.IconLoader4.class),
                        (app.launcher.BreakerStatus) KoinJavaComponent.get(app.launcher.BreakerStatus.class),
                        (dralalio.launcher.categorization.CategoryRepository) KoinJavaComponent.get(dralalio.launcher.categorization.CategoryRepository.class), null),
                (app.launcher.ScaleSpec) KoinJavaComponent.get(app.launcher.ScaleSpec.class), navigator,
                (app.launcher.HomeScrollPresenter) KoinJavaComponent.get(app.launcher.HomeScrollPresenter.class),
                (app.launcher.Defaults) KoinJavaComponent.get(app.launcher.Defaults.class));
        // The search toolbar follows the home list's scrolls (ToolbarController.onRecyclerScrolled):
        // one past 0.7 cm while its field has the focus hides the keyboard.
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                toolbar.onRecyclerScrolled(view, dx, dy);
            }
        });
        // It hears whether the search screen shows (ToolbarController.onSearchActiveChanged): left, the
        // field gives up the focus, so a tap on it opens the search again. Opened while the home shows (the
        // field's focus, the pull up past the list's end), the search screen is attached to the home list,
        // where it asks for the keyboard for the search field (SearchToolbarController.attachView).
        navigator.stateLiveData.observe(this, screen -> {
            toolbar.onSearchActiveChanged(screen == app.launcher.Destination.SEARCH);
            if (screen == app.launcher.Destination.SEARCH) {
                navigator.currentScreen.attachView(list);
            }
        });
        // The home list's touches go to the home gestures and the pull-down (notification shade, armed by
        // the list's layout manager); the side alphabet scroller over the list holds them back while it
        // drags and takes its sections from the list's rows.
        android.view.GestureDetector gestures = new android.view.GestureDetector(this, new app.launcher.LauncherGestureListener(this, 0));
        app.launcher.PullDownTouchListener pullDown = new app.launcher.PullDownTouchListener(list, KoinJavaComponent.get(app.launcher.ActivityHost.class),
                navigator, KoinJavaComponent.get(android.content.SharedPreferences.class), KoinJavaComponent.get(app.launcher.SearchHandler.class));
        app.launcher.TimestampedQueue overscroll = new app.launcher.TimestampedQueue((RubberBandLayout) list.getParent());
        overscroll.mValues = pullDown;
        ((HomeListLayoutManager) list.getLayoutManager()).overscroll = overscroll;
        HomeStatusBar.followStatusBarActions(this, (app.launcher.RateActivityHost) pullDown.barController);
        // The search screen's requests to show the keyboard for the search field (opened, cleared) reach the field.
        HomeToolbarActions.followToolbarActions(this, (app.launcher.RateActivityHost) pullDown.barController);
        HomeScrollEvents.followScrollEvents(this, list, (app.launcher.HomeScrollPresenter) KoinJavaComponent.get(app.launcher.HomeScrollPresenter.class), navigator);
        this.touchListener = new app.launcher.CompositeTouchListener(list, (v, e) -> gestures.onTouchEvent(e), pullDown);
        dralalio.launcher.scrollbar.ScrollbarView scrollbarView = root.findViewById(R.id.scrollbar_view);
        app.launcher.SectionFastScroller scroller = new app.launcher.SectionFastScroller(scrollbarView, root.findViewById(R.id.scrollbar_handle), this.touchListener,
                (app.launcher.HomeScrollPresenter) KoinJavaComponent.get(app.launcher.HomeScrollPresenter.class),
                (app.launcher.ScaleSpec) KoinJavaComponent.get(app.launcher.ScaleSpec.class),
                (app.launcher.SectionLayoutHelper) KoinJavaComponent.get(app.launcher.SectionLayoutHelper.class),
                (app.launcher.TimestampStore) KoinJavaComponent.get(app.launcher.TimestampStore.class),
                (app.launcher.TextSource) KoinJavaComponent.get(app.launcher.TextSource.class),
                // Its double tap runs in the app's scope: the explanation it may show outlives a home made again under it.
                new app.launcher.SwipeConfig((app.launcher.SwipeSettings) KoinJavaComponent.get(app.launcher.SwipeSettings.class), navigator,
                        KoinJavaComponent.get(app.launcher.AppScope.class)));
        scrollbarView.setScrollbar(scroller);
        this.sectionRows = new app.launcher.SectionRowsObserver(scroller, navigator);
        this.sectionRows.attach();
        // A drag of the alphabet ended (it left the sections as they were): rows that changed meanwhile (an app installed) give their letters now.
        ((app.launcher.HomeScrollPresenter) KoinJavaComponent.get(app.launcher.HomeScrollPresenter.class)).scrollbarVisible.observe(this, dragging -> {
            if (!(Boolean) dragging) {
                this.sectionRows.update();
            }
        });
        // The alphabet shows beside the list at rest (pinned) unless the look page's "Hide alphabet" hides it on the home screen.
        ((app.launcher.HomeScrollPresenter) KoinJavaComponent.get(app.launcher.HomeScrollPresenter.class)).hintVisible.observe(this, shown -> {
            scroller.isPinned = (Boolean) shown;
            scroller.updateVisibility();
        });
        this.defaultHomePrompt = new app.launcher.DefaultHomePrompt(this, getPreferences(),
                KoinJavaComponent.get(app.launcher.ActivityHost.class), KoinJavaComponent.get(app.launcher.BreakerHost.class),
                KoinJavaComponent.get(app.launcher.UserSettings.class), KoinJavaComponent.get(app.launcher.HomeScrollPresenter.class), navigator,
                (app.launcher.RoleManagerHelper) KoinJavaComponent.get(app.launcher.UserSettings.class), KoinJavaComponent.get(app.launcher.ScaleSpec.class),
                KoinJavaComponent.get(app.launcher.LayoutConfig.class), KoinJavaComponent.get(app.launcher.SetAsDefaultPrompt.class),
                KoinJavaComponent.get(app.launcher.RemoteConfigStore.class));
        // On a first run (no terms accepted yet) the first-start screen covers the home list.
        if (savedInstanceState == null && app.launcher.StartupCompanion.isFirstRun(getPreferences())) {
            this.isFirstStartShowing = true;
            new app.launcher.ActionDispatcher4(8, getSupportFragmentManager()).invoke(null);
        }
    }

    /**
     * The home screen resumes while another app is the default home app only when it is opened
     * from another app: then the user is asked to set it as the default (DefaultHomePrompt). The home
     * list's current screen is told the home shows again: a screen set while the home was away (the
     * settings' yearly usage stats, the usage breaker's apps) loads its rows now (ScopedTask.onResume).
     * The status bar shows or hides again as the look page's "Hide status bar" says now (it may have
     * been switched while the home was away).
     */
    @Override
    public void onResume() {
        super.onResume();
        updateSystemUi();
        // The home turns with the device with the Features page's "Home screen rotation" on (a tablet's always does); otherwise
        // it keeps the device's own orientation, as the settings do (SettingsActivity.reloadSettings). It may have been switched while away.
        setRequestedOrientation(getPreferences().getBoolean("dralalio.launcher.key.ALWAYS_ALLOW_LANDSCAPE_MODE", false) || getResources().getBoolean(R.bool.is_tablet)
                ? android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : android.content.pm.ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        // Not when the launcher brought its home back itself (BaseActivity.launchHome, as each screen it shows does).
        if (!getIntent().getBooleanExtra("dralalio.launcher.launchedItself", false)
                && (this.defaultHomeCheck == null || !this.defaultHomeCheck.isActive())) {
            app.launcher.DefaultHomePrompt prompt = this.defaultHomePrompt;
            this.defaultHomeCheck = kotlinx.coroutines.BuildersKt.launch(KoinJavaComponent.get(app.launcher.AppScope.class),
                    kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, continuation) -> prompt.checkDefaultHome(continuation));
        } else {
            // Asking nothing (a check still waits for the prompt's answer), it still asks the system now: a default home app
            // chosen meanwhile takes the set-as-default card away, or brings it back (DefaultRoleState.isDefaultNow).
            app.launcher.AppUtils.isDefaultLauncher(KoinJavaComponent.get(app.launcher.UserSettings.class));
        }
        // Only that once: resumed later (opened again from another app, no new intent), it checks again.
        getIntent().removeExtra("dralalio.launcher.launchedItself");
        if (getRegistry().currentScreen != null) {
            getRegistry().currentScreen.onResume();
        }
        // The search screen's query was cleared when the home stopped (SearchToolbarController.onStop), so
        // its rows start blank again: the field shows that query too, as the screen's toolbar spec gives it.
        if (this.toolbar != null) {
            this.toolbar.showSearchQuery();
        }
    }

    /**
     * The launcher's widget host listens while the home screen is shown (the home widgets' views
     * are made and kept up to date only then), and the rows are built again, so a widget added
     * while away (a pin request, the widget picker) shows.
     */
    @Override
    public void onStart() {
        super.onStart();
        app.launcher.WidgetSession widgetHost = ((app.launcher.WidgetHostManager) KoinJavaComponent.get(app.launcher.WidgetHostManager.class)).getCurrentHost();
        if (widgetHost != null) {
            widgetHost.startListening();
        }
        if (this.homeScreen != null) {
            this.homeScreen.loadApps();
        }
    }

    /**
     * A home press (the platform's HOME intent) brings the home list back to its root, as DefaultHomePrompt.handleHomeKey's
     * root navigation does: a screen shown over it (the search) leaves. The launcher's own home intents (launchHome's, a
     * settings row's that set a screen to show, as the credits or the yearly usage stats), which name its package, leave it.
     */
    @Override
    public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.hasCategory(android.content.Intent.CATEGORY_HOME) && intent.getPackage() == null) {
            // Already at its root, the press takes the home list to its top (handleHomeKey's onHomePressed:
            // HomeScrollPresenter.scrollToTop, which the first commit calls from nowhere else).
            if (!getRegistry().navigateToRoot()) {
                ((app.launcher.HomeScrollPresenter) KoinJavaComponent.get(app.launcher.HomeScrollPresenter.class)).scrollToTop();
            }
        }
    }

    /** The current screen drops its running load (ScopedTask.onStop) and the widget host stops listening while the home is hidden. */
    @Override
    public void onStop() {
        if (getRegistry().currentScreen != null) {
            getRegistry().currentScreen.onStop();
        }
        super.onStop();
        app.launcher.WidgetSession widgetHost = ((app.launcher.WidgetHostManager) KoinJavaComponent.get(app.launcher.WidgetHostManager.class)).getCurrentHost();
        if (widgetHost != null) {
            widgetHost.stopListening();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.homeScreen != null) {
            ((LauncherModel) KoinJavaComponent.get(MarkerInterface2.class)).scheduler.remove(this.homeScreen);
            ((app.launcher.IconPackManager) KoinJavaComponent.get(app.launcher.IconPackManager.class)).removeListener(this.homeScreen.iconPackListener);
            this.homeScreen.preferences.unregisterOnSharedPreferenceChangeListener(this.homeScreen.iconSizeListener);
            // Its media section is started again with the app no more: it stopped listening for headsets as the home stopped.
            ((app.launcher.RateActivityHost) KoinJavaComponent.get(app.launcher.ActivityHost.class)).stateDispatcher.callbacks.remove(this.homeScreen.tutorialManager);
            // Nor is it enabled again by the music apps' changes (listening for headsets again).
            this.homeScreen.eventProvider.unregister(this.homeScreen.tutorialManager);
            // Nor by Pro gained or lost.
            ((app.launcher.ColorSettings) KoinJavaComponent.get(app.launcher.ColorSettings.class)).getListeners().remove(this.homeScreen.tutorialManager);
            // The dots setting outlives the activity: it stops telling this home list of notifications.
            ((app.launcher.BadgeSetting) this.homeScreen.notifications).sourceGroup.sources.remove(this.homeScreen);
            // Nor of the feeds' changes, so the re-created home registers in its place (ScopedNode.equals compares only the key);
            // a home made under a screen kept over the list (a picker) never started its scope.
            if (this.homeScreen.scopeJob != null) {
                this.homeScreen.cancelScope();
            }
            // Its player card stops following its session and the theme, as a replaced card does.
            this.homeScreen.releaseMediaPlayer();
            // Its list lets go of the navigator's rows: their adapter outlives it, and would tell it (holding this home) of each change.
            ((RecyclerView) findViewById(R.id.recycler_view)).setAdapter(null);
        }
        if (this.sectionRows != null) {
            this.sectionRows.detach();
        }
        if (this.glance != null) {
            this.glance.stop();
        }
        // The widget views were made in this screen (its configuration): the next home screen makes its own.
        app.launcher.WidgetSession widgetHost = ((app.launcher.WidgetHostManager) KoinJavaComponent.get(app.launcher.WidgetHostManager.class)).getCurrentHost();
        if (widgetHost != null) {
            widgetHost.viewCache.clear();
        }
    }

    /** The app popup's views, inflated into the root on first use and reused by each popup. */
    public final app.launcher.PopupViews getLaunchState() {
        if (this.popupViews == null) {
            this.popupViews = new app.launcher.PopupViews(this.rootLayout);
            this.rootLayout.addView(this.popupViews.rootView);
        }
        return this.popupViews;
    }

    /**
     * The first-start screen plays full screen, as does a home screen whose user hid the status
     * bar; otherwise the system bars show.
     */
    public final void updateSystemUi() {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (this.isFirstStartShowing || getPreferences().getBoolean("dralalio.launcher.key.HIDE_STATUS_BAR", false)) {
            controller.hide(WindowInsetsCompat.Type.statusBars());
        } else {
            controller.show(WindowInsetsCompat.Type.statusBars());
        }
    }
}
