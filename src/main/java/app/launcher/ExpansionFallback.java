package app.launcher;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.ui.LoadingAnimationView;

import kotlin.Unit;

/**
 * A tapped wallpaper tile with no picture to grow out of (built by WallpaperTileClick): the
 * loading view fades, the expanded wallpaper closes, and the activity's follow-up runs. Moved word
 * for word from WorkTask kind 22.
 */
public final class ExpansionFallback implements kotlin.jvm.functions.Function0 {
    public final Object subject;

    public ExpansionFallback(Object obj) {
        this.subject = obj;
    }

    @Override
    public final Object invoke() {
                    WallpaperCollectionActivity wallpaperCollectionActivity = (WallpaperCollectionActivity) this.subject;
                    LoadingAnimationView loadingAnimationView = wallpaperCollectionActivity.loadingAnimationView;
                    if (loadingAnimationView == null) {
                        loadingAnimationView = null;
                    }
                    loadingAnimationView.fadeOut();
                    wallpaperCollectionActivity.animateWallpaperExpansion(null);
                    // The coroutine starts after the loading view fade and the expansion call have
                    // been issued.
                    LaunchDefaults.launch$default(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(wallpaperCollectionActivity), null, null, new ExpansionBlock(wallpaperCollectionActivity, null, 0), 3, null);
                    return Unit.INSTANCE;
    }
}
