package app.launcher;

/**
 * The position of one item of a home-list section: its index among the section's items.
 */
public final class IndexedItemPosition extends ItemPosition {
    public final Object item;

    public IndexedItemPosition(int index, Object item) {
        this.position = index;
        this.item = item;
    }
}
