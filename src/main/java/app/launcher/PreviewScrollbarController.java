package app.launcher;

import android.view.MotionEvent;

import dralalio.launcher.preview.PreviewScrollbarView;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Scrollbar controller for a preview that never reacts to touch and always reports zero offset.
 */
public final class PreviewScrollbarController extends ScrollbarControllerBase {
    public final PreviewScrollbarView scrollbarView;
    public final ScaleSpec spec;
    public Object items;
    public boolean visible;

    public PreviewScrollbarController(PreviewScrollbarView scrollbarView, ScaleSpec spec) {
        super(scrollbarView);
        this.scrollbarView = scrollbarView;
        this.spec = spec;
        items = ScrollDefaults.adapter;
        // Scale must be set before setOffset, because setOffset immediately recomputes the
        // scrollbar.
        scale = 1f;
        setOffset(scrollbarView.getWidth());
        // Registers last so the view only sees a fully initialized controller.
        scrollbarView.setScrollbar(this);
    }

    @Override
    public final void setOffset(int offset) {
        this.offset = offset;
        updateScrollbar();
    }

    @Override
    public final float computeOffset(float scrolledOffsetRatio) {
        return 0;
    }

    @Override
    public final boolean onTouch(MotionEvent event) {
        return false;
    }

    @Override
    public final ScrollRange getRange() {
        return ((ScreenState) spec).scrollRange;
    }

    @Override
    public final boolean isVisible() {
        return visible;
    }

    public final void updateScrollbar() {
        // With no items, all layout work is skipped but the view is still invalidated.
        if (!((Collection) items).isEmpty()) {
            updateSize();
            updateRange();
            // Populates host entries only once, while the entry map is still empty.
            if (((HashMap) host.entries).isEmpty() && !((Collection) items).isEmpty()) {
                host.populate((List) items, slot);
            }
            transitionFactory = computeTransitions(((ScreenState) spec).active);
            navigationMode = transitionFactory;
            refreshLabels();
        }
        scrollbarView.invalidate();
    }

    @Override
    public final List getItems() {
        return (List) items;
    }

    @Override
    public final int getViewHeight() {
        return scrollbarView.getHeight();
    }
}
