package app.launcher;

/**
 * A change of the data a popup shows, by kind, at a position of its list.
 */
public final class DataChange {
    public final int kind;
    public final int position;

    public DataChange(int kind, int position) {
        this.kind = kind;
        this.position = position;
    }
}
