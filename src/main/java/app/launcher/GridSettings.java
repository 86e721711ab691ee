package app.launcher;

/**
 * The grid settings a SettingsSnapshot gives (SettingsSnapshot.toSettings): the size bounds, the
 * start and end padding, whether it is the last one and whether it runs horizontally.
 */
public final class GridSettings {
    public final int minSize;
    public final int paddingStart;
    public final int paddingEnd;
    public final int maxSize;
    public final boolean isLast;
    public final boolean isHorizontal;

    public GridSettings(int minSize, int paddingStart, int paddingEnd, int maxSize, boolean isLast, boolean isHorizontal) {
        this.minSize = minSize;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.maxSize = maxSize;
        this.isLast = isLast;
        this.isHorizontal = isHorizontal;
    }
}
