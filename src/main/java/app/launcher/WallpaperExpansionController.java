package app.launcher;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;
import androidx.activity.BackEventCompat;
import androidx.activity.OnBackPressedCallback;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

/**
 * Back-gesture animation for the expanded wallpaper. The back start prepares bounds and clip,
 * progress moves and scales the view, a cancel restores it, and the commit hands off to the
 * activity.
 */
public final class WallpaperExpansionController extends OnBackPressedCallback {
    public RoundRectOutlineProvider outlineProvider;
    public final WallpaperCollectionActivity activity;
    public final PathInterpolator interpolator;
    public ExpansionBounds transitionParams;

    public WallpaperExpansionController(WallpaperCollectionActivity wallpaperActivity) {
        super(false);
        // Control points (0,0) and (0,1) give an ease-out curve that rises fast early and levels
        // off toward 1.
        this.interpolator = new PathInterpolator(0.0f, 0.0f, 0.0f, 1.0f);
        this.activity = wallpaperActivity;
    }

    @Override
    public final void handleOnBackCancelled() {
        WallpaperCollectionActivity activity = this.activity;
        View view = activity.expandedWallpaperView;
        if (view == null) {
            view = null;
        }
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);

        // Undoes handleOnBackStarted by restoring the default background outline and turning
        // clipping off.
        view.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        view.setClipToOutline(false);

        // Cleared state makes progress events ignored until the back start runs again.
        this.transitionParams = null;
        this.outlineProvider = null;
    }

    @Override
    public final void handleOnBackPressed() {
        ExpansionBounds params = this.transitionParams;
        int defaultIndex = WallpaperCollectionActivity.DEFAULT_INDEX;
        activity.animateWallpaperExpansion(params);
        this.transitionParams = null;
        this.outlineProvider = null;
    }

    @Override
    public final void handleOnBackProgressed(BackEventCompat backEvent) {
        ExpansionBounds params = this.transitionParams;
        // Events before the back start, or after cancel or commit, are ignored.
        if (params == null) return;

        RectF rectF = params.startRect;
        RectF rectF2 = new RectF(params.endRect);
        float f = params.scale;
        PathInterpolator interpolator = this.interpolator;
        // The scale below reaches 1 + (scale - 1) * (-0.1 / (scale - 1)) = 0.9 at full
        // progress, so the view shrinks at most 10% whatever the scale is. For scale 0.5, the
        // factor is 0.2 and the scale is 0.9.
        float interpolation = interpolator.getInterpolation(backEvent.getProgress()) * ((-0.1f / (f - 1)) - 0.0f) + 0.0f;

        RoundRectOutlineProvider roundRectOutlineProvider = this.outlineProvider;
        if (roundRectOutlineProvider != null) {
            roundRectOutlineProvider.fraction = interpolation;
        }

        View view = activity.expandedWallpaperView;
        if (view == null) {
            view = null;
        }
        // The position moves from startBounds toward endBounds by the same fraction used for
        // scale.
        view.setX(((rectF.left - rectF2.left) * interpolation) + rectF2.left);
        view.setY(((rectF.top - rectF2.top) * interpolation) + rectF2.top);
        float f3 = 1.0f + ((f - 1.0f) * interpolation);
        view.setScaleX(f3);
        view.setScaleY(f3);
        view.invalidateOutline();
    }

    @Override
    public final void handleOnBackStarted(BackEventCompat backEvent) {
        ExpandedWallpaperHolder expandedWallpaperHolder
                = this.activity.expandedWallpaperHolder;
        // With no holder or wallpaper view, transitionParams stays null and progress does
        // nothing.
        if (expandedWallpaperHolder == null) {
            return;
        }

        ImageView imageView = expandedWallpaperHolder.imageView;
        if (imageView == null) {
            return;
        }

        ImageView imageView2 = this.activity.expandedWallpaperView;
        if (imageView2 == null) {
            imageView2 = null;
        }

        ExpansionBounds expansionBounds = ExpansionBounds.compute(imageView, imageView2);
        this.transitionParams = expansionBounds;
        // The last argument is 16 dp in pixels (44 at density 2.75) divided by the scale.
        RoundRectOutlineProvider outlineProvider = new RoundRectOutlineProvider(new RectF(expansionBounds.endRect),
                new RectF(expansionBounds.middleRect),
                0.0f,
                (16 * this.activity.getResources().getDisplayMetrics().density) / expansionBounds.scale);
        this.outlineProvider = outlineProvider;

        ImageView imageView3 = this.activity.expandedWallpaperView;
        if (imageView3 == null) {
            imageView3 = null;
        }
        imageView3.setOutlineProvider(outlineProvider);

        ImageView imageView4 = this.activity.expandedWallpaperView;
        if (imageView4 == null) {
            imageView4 = null;
        }
        imageView4.setClipToOutline(true);
    }
}
