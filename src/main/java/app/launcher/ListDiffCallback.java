package app.launcher;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * The diff between a screen's shown items and its new ones: an item is the same when its id is
 * (ListItem3.equals), and its row needs no rebind when its display state is (isSameItem).
 */
public final class ListDiffCallback extends DiffUtil.Callback {
    public final int kind;
    public final List oldItems;
    public final List newItems;

    public ListDiffCallback(int kind, List oldItems, List newItems) {
        this.kind = kind;
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return this.oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return this.oldItems.get(oldItemPosition).equals(this.newItems.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return ((ListItem3) this.oldItems.get(oldItemPosition)).isSameItem((ListItem3) this.newItems.get(newItemPosition));
    }
}
