/*
 * An Animator listener whose behavior depends on mode. With mode 0 it tells the crop view to stop
 * animating when the animation ends. With any other mode it sets the view's isAnimating flag when
 * the animation starts. Repeat and cancel do nothing in any mode.
 */
package app.launcher;

import android.animation.Animator;

import dralalio.launcher.theming.wallpapers.WallpaperCropView;

public final class WallpaperCropAnimatorListener implements Animator.AnimatorListener {

    public final int mode;
    public final WallpaperCropView cropView;


    /**
     * The view comes first and the mode second, the reverse of the field order.
     */
    public WallpaperCropAnimatorListener(WallpaperCropView wallpaperCropView, int value) {
        mode = value;
        cropView = wallpaperCropView;
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        int mode = this.mode;

    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        int mode = this.mode;

    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.mode) {
            case 0:
                CropViewCompanion companion = WallpaperCropView.Companion;
                cropView.stopAnimating();
                return;
            default:
                return;
        }
    }

    private final void onCreateIgnored(Animator animation) {
    }

    private final void onStartIgnored(Animator animation) {
    }

    private final void onResumeIgnored(Animator animation) {
    }

    private final void onPauseIgnored(Animator animation) {
    }

    private final void onStopIgnored(Animator animation) {
    }

    private final void onDestroyIgnored(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (this.mode) {
            case 0:
                return;
            default:
                WallpaperCropView view = this.cropView;
                // The check only skips rewriting a flag that is already true, so isAnimating ends
                // up true either way.
                if (!view.isAnimating) {
                    view.isAnimating = true;
                }
        }
    }
}
