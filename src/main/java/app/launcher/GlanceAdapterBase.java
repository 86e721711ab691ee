package app.launcher;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's list adapters; every row is an ItemViewHolder.
 */
public abstract class GlanceAdapterBase extends RecyclerView.Adapter<ItemViewHolder> {
    /** Tells the list that the row at index is gone; adapters that own their items drop it first. */
    public void removeAt(int index) {
        notifyItemRemoved(index);
    }
}
