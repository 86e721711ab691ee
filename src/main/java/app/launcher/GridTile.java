package app.launcher;

/**
 * A home tile that shows one item in a grid cell: its view type, its size in cells and its
 * column (MusicNoteIcon, the music note tile).
 */
public abstract class GridTile extends BaseItem {
    public final AppItem item;
    public final int size;
    public int position;

    public GridTile(int viewType, int size, int gridX, AppItem item) {
        super(viewType, gridX, 0, -1, false);
        this.size = size;
        this.item = item;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }
}
