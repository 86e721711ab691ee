package app.launcher;

import android.view.ScaleGestureDetector;

import dralalio.launcher.theming.wallpapers.WallpaperCropView;

/**
 * Zooms the wallpaper crop view with a pinch: each step multiplies the current scale by the
 * gesture's factor (the view keeps it within its zoom range).
 */
public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final WallpaperCropView view;

    public ScaleListener(WallpaperCropView view) {
        this.view = view;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        WallpaperCropView.applyScale(view, view.scale * detector.getScaleFactor(), WallpaperCropView.isDecalMode);
        return true;
    }
}
