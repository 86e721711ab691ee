/*
 * Handles a click on the wallpaper collection's large button. With no wallpaper shown it does
 * nothing; otherwise it hides the button and launches a coroutine for the shown wallpaper in the
 * activity's lifecycle scope.
 */
package app.launcher;

import android.view.View;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A click on the wallpaper collection's large button (built by WallpaperCollectionActivity): the
 * shown wallpaper is applied. Moved word for word from ClickDispatcher's default (kind 18).
 */
public final class WallpaperApplyClick implements View.OnClickListener {
    public final Object target;

    public WallpaperApplyClick(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
                // The target must be a WallpaperCollectionActivity; any other object makes this
                // cast throw.
                WallpaperCollectionActivity wallpaperCollectionActivity = (WallpaperCollectionActivity)this.target;
                WallpaperInfo wallpaper = wallpaperCollectionActivity.currentWallpaper;
                // currentWallpaper is null while nothing is shown, and the click is then ignored
                // with the button left visible.
                if(wallpaper != null) {
                    FloatingActionButton floatingActionButton = wallpaperCollectionActivity.largeFab;
                    (floatingActionButton == null ? null : floatingActionButton).hide();
                    androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(wallpaperCollectionActivity);
                    // The coroutine gets the activity and the wallpaper read at click time.
                    // Because it runs in the activity's lifecycle scope, it is cancelled if the
                    // activity is destroyed first.
                    LaunchDefaults.launch$default(scope, null, null, new WallpaperSuspendLambda(wallpaperCollectionActivity, wallpaper, null, 5), 3, null);
                }
                return;
    }
}
