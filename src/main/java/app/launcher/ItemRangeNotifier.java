package app.launcher;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells a list adapter which of its rows changed, were inserted or were removed.
 */
public final class ItemRangeNotifier {
    public final RecyclerView.Adapter<?> adapter;

    public ItemRangeNotifier(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    public void notifyRangeInserted(int start, int count) {
        adapter.notifyItemRangeInserted(start, count);
    }

    public void notifyRangeRemoved(int start, int count) {
        adapter.notifyItemRangeRemoved(start, count);
    }

    /**
     * The rows from start on changed; payload tells the rows what changed (3: their time label).
     */
    public void notifyChanged(int start, int payload, int count) {
        adapter.notifyItemRangeChanged(start, count, payload);
    }
}
