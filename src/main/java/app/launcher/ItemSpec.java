/*
 * An immutable record of one item's layout: its index, span and column, width and height, three
 * margins, and a SparseArray of views keyed by type. All fields are final and set once by the
 * constructor. The SparseArray reference is stored as passed, so changes the caller makes to it
 * later show through this object.
 */
package app.launcher;

import android.util.SparseArray;

public final class ItemSpec {

    public final int index;
    public final boolean fullSpan;
    public final int span;
    public final int column;
    public final int width;
    public final int height;
    public final int marginTop;
    public final int marginBottom;
    public final int marginEnd;
    public final SparseArray viewsByType;

    public ItemSpec(int index, boolean fullSpan, int span, int column, int width, int height, int marginTop, int marginBottom, int marginEnd, SparseArray viewsByType) {
        this.index = index;
        this.fullSpan = fullSpan;
        this.span = span;
        this.column = column;
        this.width = width;
        this.height = height;
        this.marginTop = marginTop;
        this.marginBottom = marginBottom;
        this.marginEnd = marginEnd;
        this.viewsByType = viewsByType;
    }
}
