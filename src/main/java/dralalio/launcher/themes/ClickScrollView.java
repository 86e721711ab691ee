/*
 * Turns taps on the left and right edge strips of a horizontal band into one-page smooth scrolls
 * of an attached RecyclerView, and keeps those taps from reaching child views. attach must run
 * before an edge tap is released, because paging calls the stored recyclerView. dispatchTouchEvent
 * sorts each event into the middle or an edge zone and tracks the down point. It also tracks
 * whether the finger moved past the paging touch slop, pages on release, and records in
 * clickPending whether that release paged. The class only reads edgeWidth, scrollZoneTop,
 * scrollZoneBottom and isLocked; paging updates currentPage.
 */
package dralalio.launcher.themes;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import kotlin.math.MathKt;
import app.launcher.ScrollStateListener;

public final class ClickScrollView extends FrameLayout {
    public int currentPage;
    public int edgeWidth;
    public final Point downPoint;
    public boolean hasMoved;
    public boolean clickPending;
    public boolean isLocked;
    public RecyclerView recyclerView;
    public SnapHelper scrollCallback;
    public int scrollZoneBottom;
    public int scrollZoneTop;
    public final ScrollStateListener scrollHandler;
    public final int touchSlop;

    public ClickScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // The paging slop, not the plain touch slop, decides when a press counts as a drag.
        this.touchSlop = configuration.getScaledPagingTouchSlop();
        this.downPoint = new Point();
        this.scrollHandler = new ScrollStateListener(0, this);
    }

    /** Pages {@code recyclerView} on edge taps and keeps the page it snaps to through {@code snapHelper}. */
    public final void attach(RecyclerView recyclerView, SnapHelper snapHelper) {
        this.recyclerView = recyclerView;
        this.scrollCallback = snapHelper;
        recyclerView.addOnScrollListener(this.scrollHandler);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // touch zone: 1 = middle / outside the scroll band, 2 = left edge, 3 = right edge
        int zoneTop;
        int x = MathKt.roundToInt(event.getX());
        int y = MathKt.roundToInt(event.getY());
        // Band limits are inclusive. Example with width 1000 and edgeWidth 100: x 50 is the left
        // edge, x 900 is still the middle, and x 901 is the right edge. Any y outside the band
        // counts as middle.
        if (y <= this.scrollZoneBottom && this.scrollZoneTop <= y) {
            int i = this.edgeWidth;
            if (x < i) {
                zoneTop = 2;
            } else if (x <= getWidth() - this.edgeWidth) {
                zoneTop = 1;
            } else {
                zoneTop = 3;
            }
        } else {
            zoneTop = 1;
        }
        // Right to left, the gallery's next page lies to the left, so the edges swap.
        if (zoneTop != 1 && getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            zoneTop = 5 - zoneTop;
        }
        int actionMasked = event.getActionMasked();
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 2 is ACTION_MOVE. Cancel and other actions
        // change no state.
        if (actionMasked == 0) {
            this.downPoint.set(x, y);
            this.hasMoved = false;
            // A down at an edge keeps clickPending from the previous release. So right after an
            // edge tap that paged, the next edge down is consumed here instead of reaching
            // children.
            if (zoneTop == 1) {
                this.clickPending = false;
            }
        } else if (actionMasked != 1) {
            if (actionMasked == 2) {
                int dx = x - this.downPoint.x;
                int dy = y - this.downPoint.y;
                // Movement past the slop on either axis counts as a move, which later stops the
                // release from paging.
                if (Math.abs(dx) > this.touchSlop || Math.abs(dy) > this.touchSlop) {
                    this.hasMoved = true;
                    if (this.clickPending) {
                        // replay the swallowed down event so children see the drag
                        MotionEvent cancel = MotionEvent.obtain(event.getDownTime(), event.getDownTime(), 0, (float) this.downPoint.x, (float) this.downPoint.y, 0);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        this.clickPending = false;
                    }
                }
            }
        } else {
            // A release pages only for a still press at an edge while isLocked is false.
            boolean shouldScroll = !this.hasMoved && !this.isLocked && zoneTop != 1;
            if (shouldScroll) {
                if (zoneTop == 2) {
                    int i2 = this.currentPage;
                    // The left edge stops at page 0.
                    if (i2 > 0) {
                        RecyclerView recyclerView = this.recyclerView;
                        if (recyclerView == null) {
                            recyclerView = null;
                        }
                        this.currentPage = i2 - 1;
                        recyclerView.smoothScrollToPosition(i2 - 1);
                    }
                } else if (zoneTop == 3) {
                    int i3 = this.currentPage;
                    RecyclerView recyclerView2 = this.recyclerView;
                    if (recyclerView2 == null) {
                        recyclerView2 = null;
                    }
                    RecyclerView.Adapter adapter = recyclerView2.getAdapter();
                    // The last page is itemCount - 1; without an adapter the limit is 0. Example:
                    // with 5 items and currentPage 4, 4 < 4 is false, so nothing scrolls.
                    if (i3 < (adapter != null ? adapter.getItemCount() - 1 : 0)) {
                        RecyclerView recyclerView3 = this.recyclerView;
                        if (recyclerView3 == null) {
                            recyclerView3 = null;
                        }
                        this.currentPage = i3 + 1;
                        recyclerView3.smoothScrollToPosition(i3 + 1);
                    }
                }
            }
            // A paging release sets clickPending, which the return below uses to keep this up
            // event from children.
            this.clickPending = shouldScroll;
        }
        // Middle-zone events always go to children. Edge events also go unless clickPending is
        // set.
        if (!this.clickPending || zoneTop == 1) {
            return super.dispatchTouchEvent(event);
        }
        return true;
    }
}
