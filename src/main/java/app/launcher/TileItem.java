package app.launcher;

/** An item of the home tiles list; its item type picks the view holder that draws it. */
public abstract class TileItem {
    public abstract int getItemType();
}
