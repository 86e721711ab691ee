/*
 * Immutable snapshot of layout settings for a cell. toSettings keeps only the size bounds,
 * paddings, the last flag and the orientation, converted to a horizontal flag, when building
 * GridSettings. Spacing, weight, mode, the sticky and fixed flags and the cell itself are not
 * carried over.
 */
package app.launcher;

public final class SettingsSnapshot {
    public final Cell cell;
    public final int spacing;
    public final int orientation;
    public final int weight;
    public final int paddingStart;
    public final int paddingEnd;
    public final int minSize;
    public final int maxSize;
    public final LayoutMode mode;
    public final boolean isSticky;
    public final boolean isFixed;
    public final boolean isLast;

    public SettingsSnapshot(Cell cell, int spacing, int orientation, int weight, int paddingStart, int paddingEnd, int minSize, int maxSize, LayoutMode mode, boolean isSticky, boolean isFixed, boolean isLast) {
        this.cell = cell;
        this.spacing = spacing;
        this.orientation = orientation;
        this.weight = weight;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.mode = mode;
        this.isSticky = isSticky;
        this.isFixed = isFixed;
        this.isLast = isLast;
    }

    public final GridSettings toSettings() {
        // Only orientation 1 counts as horizontal; 0 or any other value gives false.
        boolean isHorizontal = this.orientation == 1;
        int maxSize = this.maxSize;
        int minSize = this.minSize;
        int paddingStart = this.paddingStart;
        int paddingEnd = this.paddingEnd;
        boolean isLast = this.isLast;
        // The argument order here is min, start padding, end padding, max, last, horizontal, which
        // differs from the field order.
        return new GridSettings(minSize, paddingStart, paddingEnd, maxSize, isLast, isHorizontal);
    }
}
