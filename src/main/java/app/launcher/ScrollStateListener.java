/*
 * RecyclerView scroll listener whose variant picks the behaviour and the type target is cast to.
 * Variant 1 recomputes a custom scrollbar's visibility and thumb geometry on each scroll. Variant
 * 3 marks an arrow selected while the list can still scroll up. Variant 0 locks a ClickScrollView
 * while dragging and records the snapped page once idle. Variant 2 keeps scrolling right whenever
 * scrolling stops, and schedules a runnable once the right end is reached. Variants not handled by
 * a callback return without doing anything.
 */
package app.launcher;

import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import dralalio.launcher.themes.ClickScrollView;

public final class ScrollStateListener extends RecyclerView.OnScrollListener {
    public final int variant;
    public final Object target;

    public ScrollStateListener(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.variant) {
            case 1:
                ScrollbarDrawer scrollbar = (ScrollbarDrawer) this.target;
                int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                int threshold = scrollbar.threshold;
                int verticalRange = scrollbar.recyclerView.computeVerticalScrollRange();
                int verticalExtent = scrollbar.verticalExtent;
                // A bar shows only when content is larger than the visible extent and the extent
                // is at least threshold.
                scrollbar.verticalVisible = verticalRange - verticalExtent > 0 && verticalExtent >= threshold;
                int horizontalRange = scrollbar.recyclerView.computeHorizontalScrollRange();
                int horizontalExtent = scrollbar.horizontalExtent;
                boolean showHorizontal = horizontalRange - horizontalExtent > 0 && horizontalExtent >= threshold;
                scrollbar.horizontalVisible = showHorizontal;
                // With neither bar needed the drawer drops to state 0, skipping the call if it is
                // already 0.
                if (!scrollbar.verticalVisible && !showHorizontal) {
                    if (scrollbar.state != 0) {
                        scrollbar.setState(0);
                    }
                } else {
                    if (scrollbar.verticalVisible) {
                        // Thumb position is the centre of the visible window scaled into the
                        // track: extent 100, offset 200, range 1000 gives (50 + 200) * 100 / 1000
                        // = 25.
                        scrollbar.verticalThumbPosition = (int) (((verticalExtent / 2.0f) + computeVerticalScrollOffset) * verticalExtent / verticalRange);
                        // Length is extent squared over range in integer math, capped at extent:
                        // 100 * 100 / 1000 = 10.
                        scrollbar.verticalThumbLength = Math.min(verticalExtent, (verticalExtent * verticalExtent) / verticalRange);
                    }
                    if (scrollbar.horizontalVisible) {
                        scrollbar.horizontalThumbPosition = (int) (((horizontalExtent / 2.0f) + computeHorizontalScrollOffset) * horizontalExtent / horizontalRange);
                        scrollbar.horizontalThumbLength = Math.min(horizontalExtent, (horizontalExtent * horizontalExtent) / horizontalRange);
                    }
                    int state = scrollbar.state;
                    // Only states 0 and 1 are moved to 1; any other state is left as it is.
                    if (state == 0 || state == 1) {
                        scrollbar.setState(1);
                    }
                }
                return;
            case 2:
            default:
                return;
            case 3:
                ArrowHolder arrowHolder = (ArrowHolder) this.target;
                View view = arrowHolder.arrow;
                if (view != null) {
                    // canScrollVertically(-1) is true while content lies above, so the arrow is
                    // selected unless the list is at the top.
                    view.setSelected(arrowHolder.list.canScrollVertically(-1));
                    return;
                }
                return;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (this.variant) {
            case 0:
                ClickScrollView clickScrollView = (ClickScrollView) this.target;
                // States follow RecyclerView: 0 idle, 1 dragging; any other state leaves the view
                // unchanged.
                if (newState != 0) {
                    if (newState == 1) {
                        clickScrollView.isLocked = true;
                        return;
                    }
                    return;
                }
                // On idle the lock is released and currentPage becomes the snap view's adapter
                // position, or -1 with no layout manager or no snap view.
                clickScrollView.isLocked = false;
                SnapHelper scrollCallback = clickScrollView.scrollCallback;
                if (scrollCallback == null) {
                    scrollCallback = null;
                }
                RecyclerView.LayoutManager layoutManagerCompat = recyclerView.getLayoutManager();
                View snapView = layoutManagerCompat != null ? scrollCallback.findSnapView(layoutManagerCompat) : null;
                int position = snapView != null ? layoutManagerCompat.getPosition(snapView) : -1;
                clickScrollView.currentPage = position;
                return;
            case 1:
            default:
                return;
            case 2:
                // Only the idle state acts, so each time scrolling comes to rest the next step
                // starts.
                if (newState == 0) {
                    // While content remains to the right, scroll dx further over 1000 ms with the
                    // linear interpolator.
                    if (recyclerView.canScrollHorizontally(1)) {
                        ScrollAnimation scrollAnimation = (ScrollAnimation) this.target;
                        ((RecyclerView) scrollAnimation.recyclerView).smoothScrollBy(scrollAnimation.dx, 0,
                                (LinearInterpolator) scrollAnimation.interpolator, 1000);
                        return;
                    } else {
                        // At the right end a ScrollRunnable is posted to run one second later.
                        recyclerView.postDelayed(new ScrollRunnable(recyclerView, 0), 1000L);
                        return;
                    }
                }
                return;
        }
    }
}
