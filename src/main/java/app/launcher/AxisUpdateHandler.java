package app.launcher;

import dralalio.launcher.theming.wallpapers.WallpaperCropView;

/**
 * One axis (0 x, 1 y) of the crop animator: when its spring settles, the crop view stops animating
 * unless a fling or the other axis's spring is still running.
 */
public final class AxisUpdateHandler {
    public final WallpaperCropAnimator animator;
    public final WallpaperCropView view;
    public final int axis;

    public AxisUpdateHandler(WallpaperCropAnimator animator, WallpaperCropView view, int axis) {
        this.animator = animator;
        this.view = view;
        this.axis = axis;
    }

    public final void onSettled() {
        EdgeBounds other = axis == 0 ? animator.yAnimator : animator.xAnimator;
        if (!animator.animating && !other.running) {
            view.stopAnimating();
        }
    }
}
