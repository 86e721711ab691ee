package app.launcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedListAdapterCallback;

/**
 * Orders a sorted list of tiles (kind 0: by id, so tiles stay in the order they were made) and
 * reports its changes to the adapter; a tile is the same by id and unchanged when its display
 * state is (isSameItem).
 */
public final class ItemOrderCallback extends SortedListAdapterCallback<ListItem3> {
    public final int kind;

    public ItemOrderCallback(RecyclerView.Adapter adapter, int kind) {
        super(adapter);
        this.kind = kind;
    }

    @Override
    public int compare(ListItem3 first, ListItem3 second) {
        return Long.compare(first.id, second.id);
    }

    @Override
    public boolean areContentsTheSame(ListItem3 oldItem, ListItem3 newItem) {
        return oldItem.isSameItem(newItem);
    }

    @Override
    public boolean areItemsTheSame(ListItem3 first, ListItem3 second) {
        return first.equals(second);
    }
}
