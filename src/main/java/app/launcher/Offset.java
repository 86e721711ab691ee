package app.launcher;

/**
 * Where a search query matched: its position in the label and in the item's other texts.
 */
public final class Offset implements SearchItem {
    public final int labelOffset;
    public final int itemOffset;

    public Offset(int labelOffset, int itemOffset) {
        this.labelOffset = labelOffset;
        this.itemOffset = itemOffset;
    }
}
