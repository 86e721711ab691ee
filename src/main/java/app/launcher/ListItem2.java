package app.launcher;

/**
 * One tile of the calendar dialog's list: its stable id, the grid columns it spans, and the layout
 * it is drawn with. The list diff asks isSameItem, then isSameContent, to decide what to rebind.
 */
public abstract class ListItem2 {
    public final long id;
    public final int span;

    public ListItem2(long id, int span) {
        this.id = id;
        this.span = span;
    }

    public abstract int getLayoutResId();

    public abstract boolean isSameItem(Object other);

    public abstract boolean isSameContent(Object other);
}
