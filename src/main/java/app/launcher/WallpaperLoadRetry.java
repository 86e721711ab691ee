/*
 * Runs when the collection's error card button is pressed. The two untyped fields are cast back to
 * the activity and the connection error. The error goes to the activity's error reporter first.
 * Only then does a fresh loading coroutine start.
 */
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
 * The retry of the wallpaper collection's error card (built by WallpaperCollectionActivity): the
 * error is reported and the collection loads again. Moved word for word from LauncherTask's
 * default (kind 18).
 */
public final class WallpaperLoadRetry implements Runnable {
    /**
     * primary holds the WallpaperCollectionActivity and secondary the ServerConnectionException;
     * run casts each back, so another type fails with a ClassCastException.
     */
    public final Object primary;
    public final Object secondary;

    public WallpaperLoadRetry(Object obj, Object obj2) {
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override
    public final void run() {
                WallpaperCollectionActivity activity = (WallpaperCollectionActivity) this.primary;
                ServerConnectionException exception = (ServerConnectionException) this.secondary;
                int defaultIndex = WallpaperCollectionActivity.DEFAULT_INDEX;
                ((ErrorReporter) (ErrorHandlerHost) ((Lazy) activity.errorReporter).getValue()).report(null, exception);
                // The reload is launched in the activity's lifecycle scope, so it is cancelled if
                // the activity is destroyed first.
                LaunchDefaults.launch$default(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new WallpaperLoadingCoroutine(activity, null, 4), 3, null);
                return;
    }
}
