/*
 * Section scrollbar for a preview that draws but takes no input. Touches are refused, the scroll
 * offset is always 0, and scrolling to a section does nothing. The constructor registers the
 * controller with its view. Each width change or updateScrollbar call recomputes layout, text
 * size, cached label sizes and the thumb position from the ScaleSpec, then redraws the view.
 */
package app.launcher;

import android.view.MotionEvent;

import dralalio.launcher.preview.PreviewScrollbarView;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class PreviewScrollbarController extends SectionedScrollbar {
    public final PreviewScrollbarView scrollbarView;
    public final ScaleSpec spec;
    public Object items;
    /**
     * Reported by isVisible. It starts false and is not set in this class.
     */
    public boolean visible;

    public PreviewScrollbarController(PreviewScrollbarView scrollbarView, ScaleSpec spec) {
        super(scrollbarView);
        this.scrollbarView = scrollbarView;
        this.spec = spec;
        // Starts with the default empty sections, so the first update only invalidates the view.
        items = SectionDefaults.emptySections;
        // Scale must be set before setViewportWidth, because it immediately recomputes the
        // scrollbar.
        scaleFactor = 1f;
        // Before layout the view's width is 0, and that value is used until setViewportWidth is
        // called again.
        setViewportWidth(scrollbarView.getWidth());
        scrollbarView.setScrollbar(this);
    }

    @Override
    public final void setViewportWidth(int offset) {
        this.viewWidth = offset;
        // Each width change triggers a full recompute and redraw.
        updateScrollbar();
    }

    @Override
    public final float getScrollOffset(float scrolledOffsetRatio) {
        return 0;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public final ScrollMetrics getMetrics() {
        // Casts to ScaleSpecImpl, so any other ScaleSpec throws ClassCastException here and in
        // updateScrollbar.
        return ((ScaleSpecImpl) spec).sectionInfo;
    }

    @Override
    public final boolean isVisible() {
        return visible;
    }

    public final void updateScrollbar() {
        // With no sections, all layout work is skipped, but the view is still invalidated.
        if (!((Collection) items).isEmpty()) {
            updateLayout();
            updateTextSize();
            // Label sizes are measured only while the cache is empty. Later updates reuse them
            // even if the text size changed.
            if (((HashMap) sizeCache.sizes).isEmpty() && !((Collection) items).isEmpty()) {
                sizeCache.populate((List) items, paint);
            }
            // The thumb follows the spec's current scroll offset, not this controller's
            // getScrollOffset, which is always 0.
            trackTop = getThumbPosition(((ScaleSpecImpl) spec).scrollOffset);
            updateTrackRect();
        }
        scrollbarView.invalidate();
    }

    /**
     * A preview never scrolls to a section.
     */
    @Override
    public final void scrollToSection(int sectionIndex) {
    }

    @Override
    public final List getSections() {
        return (List) items;
    }

    @Override
    public final int getTrackHeight() {
        // The track spans the view's full height.
        return scrollbarView.getHeight();
    }
}
