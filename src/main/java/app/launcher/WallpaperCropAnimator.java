package app.launcher;

import android.graphics.PointF;

import dralalio.launcher.theming.wallpapers.WallpaperCropView;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.java.KoinJavaComponent;

/**
 * Drives the crop view's offset from two fling scrollers, one per axis, each backed by an
 * edge-bounds spring.
 */
public final class WallpaperCropAnimator implements Runnable, KoinComponent {
    public boolean animating;
    public final WallpaperCropView cropView;
    public final Object lazyParams;
    public final EdgeBounds xAnimator;
    public final EdgeBounds yAnimator;
    public final FlingScroller xScroller;
    public final FlingScroller yScroller;

    public WallpaperCropAnimator(WallpaperCropView view) {
        cropView = view;
        lazyParams = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new MyExpensiveLambda(this, 26));
        PropertyAccessor horizontalAxis = WallpaperCropView.horizontalAxis;
        AxisUpdateHandler xHandler = new AxisUpdateHandler(this, view, 0);
        EdgeBounds xBounds = new EdgeBounds(view, horizontalAxis);
        // Both axes share the same spring stiffness and damping, so they settle at the same rate.
        xBounds.spring.setStiffness(525.0F);
        xBounds.spring.setDampingRatio(0.75F);
        xBounds.addListener(new OnChangeListener(xHandler));
        xAnimator = xBounds;
        PropertyAccessor verticalAxis = WallpaperCropView.verticalAxis;
        AxisUpdateHandler yHandler = new AxisUpdateHandler(this, view, 1);
        EdgeBounds yBounds = new EdgeBounds(view, verticalAxis);
        yBounds.spring.setStiffness(525.0F);
        yBounds.spring.setDampingRatio(0.75F);
        yBounds.addListener(new OnChangeListener(yHandler));
        yAnimator = yBounds;
        DispatchFunction dispatchFunction = new DispatchFunction(2, view, this);
        boolean decalMode;
        // The decal-mode flag is read once here and the same value goes to both scrollers.
        xScroller = new FlingScroller(view.getContext(), xAnimator,
                decalMode = WallpaperCropView.isDecalMode, dispatchFunction);
        yScroller = new FlingScroller(view.getContext(), yAnimator, decalMode, dispatchFunction);
    }

    @Override
    public final Koin getKoin() {
        return KoinJavaComponent.getKoin();
    }

    // Steps both scrollers once per animation frame until neither has a value left.
    @Override
    public final void run() {
        WallpaperCropView view = cropView;
        PointF offset = view.offset;
        Float x = xScroller.nextValue();
        Float y = yScroller.nextValue();
        // A null value means that axis has nothing left, so its coordinate keeps its last value.
        if (x != null) {
            offset.x = x;
        }
        if (y != null) {
            offset.y = y;
        }
        // When both axes are done the loop stops, and the view only settles once neither spring is
        // still running.
        if (x == null && y == null) {
            animating = false;
            if (!xAnimator.running && !yAnimator.running) {
                CropViewCompanion companion = WallpaperCropView.Companion;
                view.stopAnimating();
            }
            return;
        }
        view.updateMatrix(WallpaperCropView.isDecalMode);
        // Removing the callback before posting keeps this runnable queued at most once per frame.
        view.removeCallbacks(this);
        view.postOnAnimation(this);
    }
}
