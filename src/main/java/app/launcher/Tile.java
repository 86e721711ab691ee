package app.launcher;

/**
 * One row of the purchase screen's list: the section it belongs to, its view type, the layout it
 * is drawn with, and whether another row shows the same item.
 */
public abstract class Tile {
    public final ProductSection section;
    public final int viewType;

    public Tile(ProductSection section, int viewType) {
        this.section = section;
        this.viewType = viewType;
    }

    public abstract boolean isSameItem(Object item);

    public abstract int getLayoutResId();
}
