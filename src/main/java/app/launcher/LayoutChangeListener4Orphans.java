package app.launcher;

import android.view.View;

import dralalio.launcher.ui.HomeIconPackGridLayoutManager;

/**
 * Type 4 of LayoutChangeListener4, which no caller constructs (its one caller, RenderClockSync,
 * builds type 3), moved word for word: its CompositeTouchListener (target, spanCount,
 * attachment.gridStyle) is not the project's touch listener of that name.
 */
public final class LayoutChangeListener4Orphans implements View.OnLayoutChangeListener {
    public final int type;
    public final Object target;

    public LayoutChangeListener4Orphans(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View v, int left , int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.type) {
            case 4: {
                v.removeOnLayoutChangeListener(this);
                CompositeTouchListener touchListener = (CompositeTouchListener) this.target;
                // The layout manager is built here because the grid style and span count are
                // applied once the view has been laid out.
                touchListener.target.setLayoutManager(new HomeIconPackGridLayoutManager(touchListener.target.getContext(), touchListener.spanCount, touchListener.attachment.gridStyle));
                return;
            }
        }
    }
}
