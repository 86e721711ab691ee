package dralalio.launcher.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.launcher.ActivityType;
import app.launcher.BaseActivity;
import app.launcher.ThemeConstants;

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

    @Override
    public ActivityType getActivityType() {
        return ActivityType.HOME;
    }

    @Override
    public ViewGroup getRootView() {
        return this.rootLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        setContentView(root);
        this.rootLayout = root;
        this.rootView = root;
        this.contentRoot = root;
        this.contentView = root;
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
