package app.launcher;

import kotlin.ranges.IntProgression;

/**
 * Resize bounds of a widget: its smallest height, its smallest width and the range of heights it
 * may be resized through; or, for a stacked preview, the entry it stands for.
 */
public final class StackEntry {
    public final int minHeight;
    public final int minWidth;
    public final IntProgression heightRange;
    public final ResourceEntry entry;

    public StackEntry(int minHeight, int minWidth, IntProgression heightRange) {
        this.minHeight = minHeight;
        this.minWidth = minWidth;
        this.heightRange = heightRange;
        this.entry = null;
    }

    public StackEntry(ResourceEntry entry) {
        this.minHeight = 0;
        this.minWidth = 0;
        this.heightRange = null;
        this.entry = entry;
    }
}
