/*
 * Touch listener for a RecyclerView that turns a downward drag into status-bar peek and hide
 * actions. onTouch does nothing while gestureState is 2. When gestureState is 1, it measures the
 * finger's Y against startY plus collapseThreshold: crossing below dispatches PEEK_STATUS_BAR, and
 * crossing back above dispatches HIDE_STATUS_BAR. statusBarPulled records which side was last
 * reached. expandStatusBar and handleHomeSearch open search or change the navigator's screen based
 * on the current destination and the HOME_SEARCH preference. expandStatusBar can also expand the
 * system settings or notifications panel. onTouch always returns false, so the RecyclerView still
 * receives every event.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;

public final class PullDownTouchListener implements View.OnTouchListener {
    public final RecyclerView recyclerView;
    public final ActivityHost barController;
    public final ScreenNavigator launcherState;
    public final Context context;
    public final SearchHandler searchHandler;
    public final SharedPreferences prefs;
    /**
     * 2 makes onTouch ignore events, and 1 enables pull tracking on down and move events. The
     * constructor starts it at 2.
     */
    public int gestureState;
    public long lastPointerUpTime;
    public Float startY;
    /**
     * When set, the next event's Y becomes startY and the flag clears, so the pull is measured
     * from where that event landed.
     */
    public boolean initialYPending;
    public MotionEvent lastEvent;
    public VelocityTracker velocityTracker;
    /**
     * True after a downward crossing of the boundary, so peek and hide alternate instead of
     * repeating on every move event.
     */
    public boolean statusBarPulled;
    public final float expandThreshold;
    public final float collapseThreshold;
    public final float flingVelocityLimit;
    public static final PullDownCompanion Companion = new PullDownCompanion();

    public PullDownTouchListener(RecyclerView recyclerView, ActivityHost activityHost, ScreenNavigator screenNavigator, SharedPreferences sharedPreferences, SearchHandler searchHandler) {
        this.recyclerView = recyclerView;
        this.barController = activityHost;
        this.launcherState = screenNavigator;
        this.prefs = sharedPreferences;
        this.searchHandler = searchHandler;
        Context context = recyclerView.getContext();
        this.context = context;
        float scaledMinimumFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        ScaleSpec.Companion.getClass();
        // Pixels per centimetre along the vertical axis
        float f = context.getResources().getDisplayMetrics().ydpi / 2.54f;
        this.expandThreshold = 2.5f * f;
        this.collapseThreshold = f * 0.7f;
        // Thirty times the platform's minimum fling velocity, scaled for the device.
        this.flingVelocityLimit = 30 * scaledMinimumFlingVelocity;
        this.gestureState = 2;
    }

    public final void handleHomeSearch() {
        // The preference defaults to true when it has never been stored, so home search is on
        // unless explicitly turned off.
        if (this.launcherState.getScreen() == Destination.HOME && this.prefs.getBoolean("dralalio.launcher.key.HOME_SEARCH", true)) {
            ((SearchOpener) this.searchHandler).openSearch(this.recyclerView);
            // Called after search is opened, so the navigator is reset once search is showing.
            this.launcherState.resetToRoot();
        }
    }

    public final void expandStatusBar(boolean z) {
        // With the legacy flag off, search is opened first, before any of the checks below.
        if (!FeatureFlags.legacyStatusBar) {
            RecyclerView recyclerView = this.recyclerView;
            ((SearchOpener) this.searchHandler).openSearch(recyclerView);
        }
        // On the search screen with home search enabled, this only navigates back to root, and no
        // system panel is expanded.
        if (this.launcherState.getScreen() == Destination.SEARCH && this.prefs.getBoolean("dralalio.launcher.key.HOME_SEARCH", true)) {
            this.launcherState.navigateToRoot();
            return;
        }
        // The status bar panels are opened through the hidden StatusBarManager API
        if (z) {
            try {
                Class<?> cls = Class.forName("android.app.StatusBarManager");
                Method method = cls.getMethod("expandSettingsPanel", new Class[0]);
                Object systemService = this.context.getSystemService("statusbar");
                method.invoke(systemService, new Object[0]);
            } catch (Exception e) {
                // Reflection or permission failures are logged and swallowed, so a missing panel
                // method only skips the expansion.
                ErrorLogger.log(e);
            }
        } else {
            try {
                Class<?> cls2 = Class.forName("android.app.StatusBarManager");
                Method method2 = cls2.getMethod("expandNotificationsPanel", new Class[0]);
                Object systemService2 = this.context.getSystemService("statusbar");
                method2.invoke(systemService2, new Object[0]);
            } catch (Exception e2) {
                ErrorLogger.log(e2);
            }
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Early return while inactive: no start point is captured and the velocity tracker is not
        // fed.
        if (this.gestureState == 2) {
            return false;
        }
        if (this.initialYPending) {
            this.startY = Float.valueOf(motionEvent.getY());
            this.initialYPending = false;
        }
        this.lastEvent = motionEvent;
        VelocityTracker velocityTracker = this.velocityTracker;
        // With no tracker installed, movement is simply not recorded.
        if (velocityTracker != null) {
            velocityTracker.addMovement(motionEvent);
        }
        int actionMasked = motionEvent.getActionMasked();
        // 0 and 2 are MotionEvent ACTION_DOWN and ACTION_MOVE.
        if (actionMasked == 0 || actionMasked == 2) {
            if (this.gestureState != 1) {
                return false;
            }
            Float f = this.startY;
            if (f != null) {
                // The boundary lies collapseThreshold below the start point. For example, startY
                // 300 and a threshold of 70 put it at 370.
                float floatValue = f.floatValue() + this.collapseThreshold;
                ActivityHost activityHost = this.barController;
                if (!this.statusBarPulled) {
                    if (motionEvent.getY() > floatValue) {
                        // On the search screen the flag is set without a peek, yet moving back up
                        // later still dispatches HIDE_STATUS_BAR.
                        if (this.launcherState.getScreen() == Destination.SEARCH) {
                            this.statusBarPulled = true;
                        } else {
                            ((RateActivityHost) activityHost).statusBar.dispatch(StatusBarAction.PEEK_STATUS_BAR);
                            this.statusBarPulled = true;
                        }
                    }
                    return false;
                }
                // Moving back above the boundary hides the bar and clears the flag, so another
                // downward pass can peek again.
                if (motionEvent.getY() < floatValue) {
                    ((RateActivityHost) activityHost).statusBar.dispatch(StatusBarAction.HIDE_STATUS_BAR);
                    this.statusBarPulled = false;
                }
                return false;
            }
            return false;
        }
        // 6 is ACTION_POINTER_UP, the lifting of a secondary finger; only its timestamp is kept.
        if (actionMasked == 6) {
            this.lastPointerUpTime = motionEvent.getEventTime();
            return false;
        }
        return false;
    }
}
