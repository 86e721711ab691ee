/*
 * Handles a tap on a collection wallpaper tile, with the tapped view and item as invoke's
 * arguments. It clears the activity's pending load, halts the list, turns on back handling and
 * records the tile's holder on the activity. If the tile's thumbnail loaded, the full wallpaper
 * starts loading while an animator set moves and scales the activity's expanded image view from
 * the tile to its own place. Otherwise a fallback task goes to the view model.
 */
package app.launcher;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import coil3.request.SuccessResult;
import coil3.util.CoilUtils;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;
import kotlin.Unit;
import kotlinx.coroutines.Deferred;
import kotlin.jvm.functions.Function2;

/**
 * A tap on a wallpaper of the collection (built by WallpaperCollectionAdapter for its tiles): the
 * list stops, the expanded wallpaper grows out of the tile while the full picture loads. Moved word
 * for word from PreviewBinder kind 21.
 */
public final class WallpaperTileClick implements Function2 {
    /**
     * first is the WallpaperCollectionAdapter and second the ExpandedWallpaperHolder of the tapped
     * tile; invoke casts both back.
     */
    public final Object first;
    public final Object second;

    public WallpaperTileClick(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object owner, Object target) {
        Unit unit = Unit.INSTANCE;
        ImageView imageView = null;
        Object second = this.second;
        Object first = this.first;
                WallpaperCollectionAdapter wallpaperCollectionAdapter = (WallpaperCollectionAdapter) first;
                ExpandedWallpaperHolder expandedWallpaperHolder = (ExpandedWallpaperHolder) second;
                View view20 = (View) owner;
                WallpaperTileItem wallpaperSelection = (WallpaperTileItem) target;
                WallpaperCollectionActivity wallpaperCollectionActivity = wallpaperCollectionAdapter.activity;
                // loadPending is cleared on every tap, before either path below.
                wallpaperCollectionActivity.loadPending = false;
                RecyclerView wallpaperList = wallpaperCollectionActivity.recyclerView;
                if (wallpaperList == null) {
                    wallpaperList = null;
                }
                // stopScroll halts any fling, so the tile stays put while its bounds are measured
                // below.
                wallpaperList.stopScroll();
                WallpaperExpansionController backPressState = wallpaperCollectionActivity.backPressCallback;
                // Back presses are enabled while a wallpaper is expanded.
                backPressState.setEnabled(true);
                // The activity keeps the tapped holder; its imageView is the start of the
                // animation below.
                wallpaperCollectionActivity.expandedWallpaperHolder = expandedWallpaperHolder;
                ImageView imageView3 = expandedWallpaperHolder.imageView;
                // Without a successful image load on the tile there is nothing to expand from, so
                // the view model path runs instead of the animation.
                if (CoilUtils.result(imageView3) == null || !(CoilUtils.result(imageView3) instanceof SuccessResult)) {
                    // On this path no animator runs and no full-size load starts here; back
                    // handling stays enabled as set above.
                    ExpansionFallback workTask = new ExpansionFallback(wallpaperCollectionActivity);
                    CoreUtils.findEntry(wallpaperCollectionActivity.getViewModel(), new ScheduleTask(1, workTask));
                } else {
                    WallpaperInfo wallpaperInfo = wallpaperSelection.wallpaper;
                    // The full wallpaper's load runs alongside the animation; its Deferred goes to
                    // ExpansionEnd, which the animation listener holds.
                    Deferred deferred = LaunchDefaults.async$default(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(wallpaperCollectionActivity), null, null, new LauncherStartupCoroutine(wallpaperCollectionActivity, wallpaperInfo, null, 5), 3, null);
                    ImageView imageView4 = wallpaperCollectionActivity.expandedWallpaperView;
                    if (imageView4 != null) {
                        imageView = imageView4;
                    }
                    ExpansionEnd launcherTask = new ExpansionEnd(wallpaperCollectionActivity, deferred);
                    // startRect and endRect give the X and Y start and end below, scale the
                    // starting scale that runs to 1, and middleRect with endRect go to the clip
                    // animator.
                    ExpansionBounds computeBounds = ExpansionBounds.compute(imageView3, imageView);
                    RectF startRect = computeBounds.startRect;
                    Rect middleRect = computeBounds.middleRect;
                    Rect endRect = computeBounds.endRect;
                    float scale = computeBounds.scale;
                    // With the pivot at the top-left, X and Y stay the drawn top-left corner at
                    // any scale, so the position and scale animations do not pull against each
                    // other.
                    imageView.setPivotX(0.0f);
                    imageView.setPivotY(0.0f);
                    AnimatorSet animatorSet = new AnimatorSet();
                    float radiusDp = 16;
                    float density = imageView.getResources().getDisplayMetrics().density;
                    // The value handed to the factory runs from (16 × density) / scale to 0, so at
                    // the starting scale it shows 16 dp on screen. For example, density 2 and
                    // scale 0.25 give 32 / 0.25 = 128 px.
                    animatorSet.play(ExpansionAnimatorFactory.create(imageView, middleRect, endRect, (radiusDp * density) / scale, 0.0f)).with(ObjectAnimator.ofFloat(imageView, View.X, new float[]{startRect.left, endRect.left})).with(ObjectAnimator.ofFloat(imageView, View.Y, new float[]{startRect.top, endRect.top})).with(ObjectAnimator.ofFloat(imageView, View.SCALE_X, new float[]{scale, 1.0f})).with(ObjectAnimator.ofFloat(imageView, View.SCALE_Y, new float[]{scale, 1.0f}));
                    animatorSet.addListener(new ExpandAnimationListener(0, imageView, launcherTask));
                    // The interpolator and the 300 ms duration are set on the AnimatorSet, so they
                    // apply to all five animators together.
                    animatorSet.setInterpolator(new DecelerateInterpolator());
                    animatorSet.setDuration(300L);
                    animatorSet.start();
                    // 0 is View.VISIBLE; the expanded view is shown only once the animation has
                    // started.
                    imageView.setVisibility(0);
                }
                return unit;
    }
}
