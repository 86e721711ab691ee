/*
 * Routes gesture callbacks to one of two targets chosen by mode. Mode 0 casts target to
 * HomeActivity and handles only flings; mode 1 casts it to WallpaperCropView and drives panning,
 * flinging and double-tap zoom. Callbacks a mode does not cover fall back to the
 * SimpleOnGestureListener defaults, except onFling, where every mode other than 0 takes the
 * crop-view branch. Since target is cast on each call, the mode must match the object passed in.
 */
package app.launcher;

import android.animation.ValueAnimator;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;

import dralalio.launcher.theming.wallpapers.WallpaperCropView;
import dralalio.launcher.ui.HomeActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class LauncherGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int mode;
    public final KeyEvent.Callback target;

    public LauncherGestureListener(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // In crop mode the down event is claimed only while the view is enabled.
        switch (this.mode) {
            case 1:
                return ((WallpaperCropView) this.target).isEnabled();
            default:
                return super.onDown(e);
        }
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        switch (this.mode) {
            case 0:
                HomeActivity activity = (HomeActivity) this.target;
                // Accepts only an upward fling that is faster vertically than horizontally.
                // velocityY -800 with velocityX 300 passes since 800 > 300, while velocityY -200
                // is ignored. A destroyed activity also returns false.
                if (activity.isDestroyed() || !((-velocityY) > Math.abs(velocityX))) {
                    return false;
                }

                ScreenNavigator navigator = activity.getRegistry();
                FloatingActionButton fab = activity.fab;

                ScopedNode screen = navigator.currentScreen;

                return screen.onFabOffset(fab, velocityY);

            default:
                WallpaperCropAnimator controller = ((WallpaperCropView) this.target).touchController;
                controller.animating = true;
                FlingScroller xScroller = controller.xScroller;
                float f = controller.cropView.offset.x;
                RectF rectF = controller.cropView.panBounds;
                // Velocities are negated to match onScroll, which adds GestureDetector's distances
                // (previous minus current position) to the offset. Each axis flings between its
                // panBounds edges.
                xScroller.fling(f, rectF.left, rectF.right, -((int) velocityX));
                FlingScroller yScroller = controller.yScroller;
                float y = controller.cropView.offset.y;

                RectF rect = controller.cropView.panBounds;
                yScroller.fling(y, rect.top, rect.bottom, -((int) velocityY));

                // Posts the controller, a Runnable, to run on the view's next animation frame.
                controller.cropView.postOnAnimation(controller);
                return true;

        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        switch (this.mode) {
            case 1:
                WallpaperCropView cropView = (WallpaperCropView) this.target;
                if (!cropView.isAnimating) {
                    cropView.isAnimating = true;
                }

                cropView.offset.offset(distanceX, distanceY);
                cropView.updateMatrix(WallpaperCropView.isDecalMode);
                return true;
            default:
                return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent event) {
        switch (this.mode) {
            case 1:
                WallpaperCropView cropView = (WallpaperCropView) this.target;
                int action = event.getAction();
                boolean executeAnimation = false;
                // Action 1 is ACTION_UP, so the zoom toggles once when the second tap lifts, and
                // not while a pinch is in progress.
                if (action == 1 && !cropView.scaleDetector.isInProgress()) {

                    float cropScale = cropView.scale;
                    // A scale of exactly 1.0 animates to 3.0. Any other scale, such as 2.2 after a
                    // pinch, animates back to 1.0 over 300 ms.
                    float f = cropScale == 1.0f ? 3.0f : 1.0f;

                    ValueAnimator cropAnimation = ValueAnimator.ofFloat(cropScale, f);
                    cropAnimation.setDuration(300L);
                    cropAnimation.setInterpolator(AnimationInterpolators.standard);

                    cropAnimation.addUpdateListener(new AnimationUpdateListener(8, cropView));
                    cropAnimation.addListener(new WallpaperCropAnimatorListener(cropView, 1));
                    cropAnimation.addListener(new WallpaperCropAnimatorListener(cropView, 0));
                    cropAnimation.start();

                    executeAnimation = true;
                }

                return executeAnimation;
            default:
                return super.onDoubleTapEvent(event);
        }
    }
}
