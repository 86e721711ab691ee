/*
 * Abstract base for helpers that measure and move views along one layout axis. The factory picks
 * the axis-specific subclass, and callers then work only through the abstract measurement,
 * padding, offset and attach/detach methods. Each of the three constructors stores a different
 * kind of object in tempRect and layoutManager, so a subclass must cast those fields to whatever
 * its own constructor stored.
 */
package app.launcher;

import androidx.recyclerview.widget.RecyclerView;
import android.graphics.Rect;
import android.view.View;

public abstract class LayoutOrientationHelper {

    public int cachedStart;
    public final Object tempRect;
    public final Object layoutManager;

    public LayoutOrientationHelper(String tag, int minHeapGrowthLimit, String targetPackage) {
        this.cachedStart = minHeapGrowthLimit;
        this.layoutManager = tag;
        this.tempRect = targetPackage;
    }

    /**
     * Orientation 0 and 1 are the only accepted values, and each is passed straight to
     * AxisOrientationHelper; any other value, such as 2, throws IllegalArgumentException.
     */
    public static LayoutOrientationHelper createOrientationHelper(RecyclerView.LayoutManager layoutManager, int orientation) {
        switch (orientation) {
            case 0:
                return new AxisOrientationHelper(layoutManager, 0);
            case 1:
                return new AxisOrientationHelper(layoutManager, 1);
            default:
                throw new IllegalArgumentException("invalid orientation");
        }
    }

    /**
     * The RecyclerView form owns a fresh Rect for scratch measurements, and its cachedStart begins
     * at the lowest int, unlike the LayoutTarget form, which begins at 0.
     */
    public LayoutOrientationHelper(RecyclerView.LayoutManager layoutManagerCompat) {
        this.cachedStart = Integer.MIN_VALUE;
        this.tempRect = new Rect();
        this.layoutManager = layoutManagerCompat;
    }

    public LayoutOrientationHelper(LayoutTarget layoutManager) {
        this.cachedStart = 0;
        this.tempRect = new LayoutScratchState();
        this.layoutManager = layoutManager;
    }

    public abstract void clearCache();

    public abstract Slice createSlice(StatementProvider provider);

    public abstract void addView(StatementProvider provider);

    public abstract int getTotalSpace();

    public abstract int getEndAfterPadding();

    public abstract int getStartAfterPadding();

    public abstract void removeView(StatementProvider provider);

    public abstract int getDecoratedMeasurement(View view);

    public abstract void offsetChildren(int offset);

    public abstract int getEnd();

    public abstract void recycle();

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedStart(View view);

    public abstract int getEndPadding();

    public abstract int getTransformedEnd(View view);

    public abstract int getTransformedStart(View view);

    public abstract void attach(StatementProvider provider);

    public abstract void detach(StatementProvider provider);

    public abstract int getStartPadding();

    public abstract int getLayoutEnd();

    public abstract int getViewEnd(View view);
}
