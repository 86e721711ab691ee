/*
 * Animates the wallpaper crop view's pan offset. Each axis has a spring (EdgeBounds) and a fling
 * scroller; run steps both scrollers once per animation frame and writes their values into the
 * view's offset. The shared animating flag and each spring's running flag decide when the view
 * stops: the last of them to finish calls stopAnimating, whether that is run or a spring's end
 * listener.
 */
package app.launcher;

import android.graphics.PointF;

import androidx.dynamicanimation.animation.DynamicAnimation;

import dralalio.launcher.theming.wallpapers.WallpaperCropView;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.java.KoinJavaComponent;

public final class WallpaperCropAnimator implements Runnable, KoinComponent {
    /**
     * Cleared by run once both scrollers are exhausted; the axis handlers read it before stopping
     * the view.
     */
    public boolean animating;
    public final WallpaperCropView cropView;
    /**
     * Built once, on first access, under a lock, by the lambda below.
     */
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
        // Stiffness 525 lies between SpringForce's low (200) and medium (1500) presets; a damping
        // ratio of 0.75, under 1, lets the spring overshoot slightly before settling.
        xBounds.spring.setStiffness(525.0F);
        xBounds.spring.setDampingRatio(0.75F);
        // The end listener lets this axis check, once its spring stops, whether the view may stop
        // animating.
        xBounds.addListener(new OnChangeListener(xHandler));
        xAnimator = xBounds;
        PropertyAccessor verticalAxis = WallpaperCropView.verticalAxis;
        AxisUpdateHandler yHandler = new AxisUpdateHandler(this, view, 1);
        EdgeBounds yBounds = new EdgeBounds(view, verticalAxis);
        yBounds.spring.setStiffness(525.0F);
        yBounds.spring.setDampingRatio(0.75F);
        yBounds.addListener(new OnChangeListener(yHandler));
        yAnimator = yBounds;
        // One dispatch function is shared by both scrollers.
        DispatchFunction dispatchFunction = new DispatchFunction(2, view, this);
        boolean decalMode;
        // Decal mode is read from the static once, here; a later change does not reach these
        // scrollers.
        xScroller = new FlingScroller(view.getContext(), xAnimator,
                decalMode = WallpaperCropView.isDecalMode, dispatchFunction);
        yScroller = new FlingScroller(view.getContext(), yAnimator, decalMode, dispatchFunction);
    }

    @Override
    public final Koin getKoin() {
        // Uses the global Koin instance.
        return KoinJavaComponent.getKoin();
    }

    // Steps both scrollers once per animation frame until neither has a value left.
    @Override
    public final void run() {
        WallpaperCropView view = cropView;
        PointF offset = view.offset;
        // Both scrollers are stepped every frame; null means that axis has no value left, and its
        // offset keeps its last value.
        Float x = xScroller.nextValue();
        Float y = yScroller.nextValue();
        if (x != null) {
            offset.x = x;
        }
        if (y != null) {
            offset.y = y;
        }
        if (x == null && y == null) {
            animating = false;
            // If a spring is still running, its end listener stops the view later instead, since
            // animating is now false.
            if (!xAnimator.running && !yAnimator.running) {
                CropViewCompanion companion = WallpaperCropView.Companion;
                view.stopAnimating();
            }
            return;
        }
        view.updateMatrix(WallpaperCropView.isDecalMode);
        // Removing before posting keeps at most one pending run.
        view.removeCallbacks(this);
        view.postOnAnimation(this);
    }

    /** Built on first use: the haptics played when a fling hits an edge (kind 26). */
    public static final class MyExpensiveLambda implements Function0 {
        public final WallpaperCropAnimator owner;
        public final int kind;

        public MyExpensiveLambda(WallpaperCropAnimator owner, int kind) {
            this.owner = owner;
            this.kind = kind;
        }

        @Override
        public final Object invoke() {
            // The controller takes the crop view's context.
            return new HapticsController(owner.cropView.getContext());
        }
    }

    /**
     * One axis (0 x, 1 y): when its spring settles, the crop view stops animating unless a fling or
     * the other axis's spring is still running.
     */
    public static final class AxisUpdateHandler {
        public final WallpaperCropAnimator animator;
        public final WallpaperCropView view;
        public final int axis;

        public AxisUpdateHandler(WallpaperCropAnimator animator, WallpaperCropView view, int axis) {
            this.animator = animator;
            this.view = view;
            this.axis = axis;
        }

        public final void onSettled() {
            // The other axis is checked because this one has just ended; for example, if x settles
            // while y's spring runs, nothing happens, and y's later end finds x idle and stops the
            // view, provided no fling is still animating.
            EdgeBounds other = axis == 0 ? animator.yAnimator : animator.xAnimator;
            if (!animator.animating && !other.running) {
                view.stopAnimating();
            }
        }
    }

    /** Tells an axis handler that its spring has come to rest or was stopped. */
    public static final class OnChangeListener implements DynamicAnimation.OnAnimationEndListener {
        public final AxisUpdateHandler handler;

        public OnChangeListener(AxisUpdateHandler handler) {
            this.handler = handler;
        }

        @Override
        public final void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
            // The canceled flag and final values are ignored, so a canceled spring counts the same
            // as one that settled.
            handler.onSettled();
        }
    }
}
