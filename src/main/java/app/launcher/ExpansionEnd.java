package app.launcher;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.Job;

import dralalio.launcher.R;
import dralalio.launcher.theming.ThemeManager;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.ui.LoadingAnimationView;
import dralalio.launcher.util.exception.ServerConnectionException;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The end of the expanded wallpaper's growth out of its tile (built by WallpaperTileClick): the
 * bars turn light on the wallpaper, the large button shows where the wallpaper can be set, and the
 * loading view plays while the full picture is still loading. Moved word for word from LauncherTask
 * kind 17.
 */
public final class ExpansionEnd implements Function0 {
    public final Object primary;
    public final Object secondary;

    public ExpansionEnd(Object obj, Object obj2) {
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override
    public final Object invoke() {
                WallpaperCollectionActivity activity = (WallpaperCollectionActivity) this.primary;
                Job controller = (Job) this.secondary;
                int defaultIndex = WallpaperCollectionActivity.DEFAULT_INDEX;
                // Back pressed while the wallpaper still grew has closed it already (its back callback is off again): its
                // bars, large button and loading view stay as the collection has them.
                if (!activity.backPressCallback.isEnabled()) {
                    return Unit.INSTANCE;
                }
                boolean active = controller.isActive();
                androidx.core.view.WindowInsetsControllerCompat host = activity.windowController;
                if (host == null) {
                    host = null;
                }
                host.setAppearanceLightStatusBars(false);
                host.setAppearanceLightNavigationBars(false);
                // The large button is changed only when the theme allows setting the wallpaper.
                if (((ThemeManager) activity.getSettings()).canSetWallpaper()) {
                    FloatingActionButton floatingActionButton = activity.largeFab;
                    (floatingActionButton == null ? null : floatingActionButton).show();
                }
                LoadingAnimationView loadingView = activity.loadingAnimationView;
                if (loadingView == null) {
                    loadingView = null;
                }
                ObjectUtils.setAnimationColor(loadingView, ThemeAttrs.resolveColor(loadingView.getContext(), R.attr.onWallpaperColor, null, 6), "**");
                // The loading animation is recolored whether or not the controller is active, but
                // it only starts playing when the controller is active.
                if (active) {
                    LoadingAnimationView view = null;
                    LoadingAnimationView currentView = activity.loadingAnimationView;
                    if (currentView != null) {
                        view = currentView;
                    }
                    view.fadeIn();
                }
                return Unit.INSTANCE;
    }
}
