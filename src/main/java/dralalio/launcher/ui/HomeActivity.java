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

    @Override
    public ActivityType getActivityType() {
        return ActivityType.HOME;
    }

    @Override
    public ViewGroup getRootView() {
        return this.rootLayout;
    }

    /**
     * The home list is the navigator's adapter (its rows) in the home layout manager; its root
     * screen, the home screen, is made the current screen before anything reads the navigator's
     * screen (the home scroll presenter does on construction), then shows the launcher's apps.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        HomeScreen home = new HomeScreen((NodeDependencies) KoinJavaComponent.get(NodeDependencies.class), navigator.screenStore);
        home.attachView(list);
        navigator.rootScreen = home;
        navigator.currentScreen = home;
        // The Kustom bridge reports the root screen's state, so it is made once the root screen is set.
        KoinJavaComponent.get(app.launcher.KustomVariableBridge.class);
        // Long presses on the home rows open items' details popups, which this starts.
        KoinJavaComponent.get(app.launcher.ProRepository.class);
        ((LauncherModel) KoinJavaComponent.get(MarkerInterface2.class)).scheduler.add(home);
        this.homeScreen = home;
        home.loadApps();
        // On a first run (no terms accepted yet) the first-start screen covers the home list.
        if (savedInstanceState == null && app.launcher.StartupCompanion.isFirstRun(getPreferences())) {
            ((app.launcher.FirstStartArgsStore) KoinJavaComponent.get(app.launcher.FirstStartArgsStore.class)).getPendingArgs().setValue(new app.launcher.FirstStartFragmentArgs(true));
            this.isFirstStartShowing = true;
            new app.launcher.ActionDispatcher4(8, getSupportFragmentManager()).invoke(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.homeScreen != null) {
            ((LauncherModel) KoinJavaComponent.get(MarkerInterface2.class)).scheduler.remove(this.homeScreen);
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
