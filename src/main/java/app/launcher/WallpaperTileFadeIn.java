package app.launcher;

import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

import kotlin.Unit;

/**
 * The wallpaper tile shows again once the expanded wallpaper has shrunk back into it (built by
 * WallpaperCollectionActivity when it collapses the wallpaper). Moved word for word from WorkTask
 * kind 21.
 */
public final class WallpaperTileFadeIn implements kotlin.jvm.functions.Function0 {
    public final Object subject;

    public WallpaperTileFadeIn(Object obj) {
        this.subject = obj;
    }

    @Override
    public final Object invoke() {
                    ExpandedWallpaperHolder expandedWallpaperHolder = (ExpandedWallpaperHolder) this.subject;
                    int i2 = WallpaperCollectionActivity.DEFAULT_INDEX;
                    // Both views are hidden first so each fade starts from fully transparent and
                    // runs 300 ms to opaque with the same easing.
                    expandedWallpaperHolder.imageView.setAlpha(0.0f);
                    expandedWallpaperHolder.nameView.setAlpha(0.0f);
                    ViewPropertyAnimator animate = expandedWallpaperHolder.imageView.animate().alpha(1.0f);
                    Interpolator easing = AnimationInterpolators.standard;
                    animate.setInterpolator(easing).setDuration(300L);
                    expandedWallpaperHolder.nameView.animate().alpha(1.0f).setInterpolator(easing).setDuration(300L);
                    return Unit.INSTANCE;
    }
}
