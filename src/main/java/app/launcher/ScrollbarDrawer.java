package app.launcher;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The scrollbars drawn over a list: ScrollStateListener (variant 1) works out after each scroll
 * which bars show, where their thumbs sit and how long they are; state 0 hides them, 1 shows them.
 */
public final class ScrollbarDrawer {
    public final RecyclerView recyclerView;
    /** The smallest visible extent, in pixels, for which a bar is drawn. */
    public final int threshold;
    public int verticalExtent;
    public int horizontalExtent;
    public boolean verticalVisible;
    public boolean horizontalVisible;
    public int verticalThumbPosition;
    public int verticalThumbLength;
    public int horizontalThumbPosition;
    public int horizontalThumbLength;
    public int state;

    public ScrollbarDrawer(RecyclerView recyclerView, int threshold) {
        this.recyclerView = recyclerView;
        this.threshold = threshold;
    }

    /** Moves the bars to {@code state} and has the list drawn again with them. */
    public final void setState(int state) {
        this.state = state;
        this.recyclerView.invalidate();
    }
}
