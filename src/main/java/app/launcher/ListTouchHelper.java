package app.launcher;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drags rows of the home list up and down while dragging is enabled, where the list's adapter lets
 * the row be dropped between its new neighbours, and swipes sideways the rows that can be swiped away
 * (ListItem3.isCollapsible: the player card's canSwipe), toward the start (ItemTouchHelper.START) or the end.
 */
public final class ListTouchHelper extends ItemTouchHelper {
    public final LinkScreenOwner adapter;
    public final TouchHelperState state;

    public ListTouchHelper(LinkScreenOwner adapter, TouchHelperState state) {
        super(new DragCallback(adapter, state));
        this.adapter = adapter;
        this.state = state;
    }

    static final class DragCallback extends ItemTouchHelper.Callback {
        final LinkScreenOwner adapter;
        final TouchHelperState state;

        DragCallback(LinkScreenOwner adapter, TouchHelperState state) {
            this.adapter = adapter;
            this.state = state;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            ListItem3 item = adapter.getItemFor((ItemViewHolder) viewHolder);
            return makeMovementFlags(state.dragEnabled ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0,
                    item != null && item.isCollapsible() ? ItemTouchHelper.START | ItemTouchHelper.END : 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
            int target = to.getAdapterPosition();
            int next = target + 1 < adapter.getItemCount() ? adapter.getItemViewType(target + 1) : -1;
            if (!adapter.canDropBetween(next, adapter.getItemViewType(target))) {
                return false;
            }
            int source = from.getAdapterPosition();
            java.util.ArrayList items = new java.util.ArrayList(adapter.items);
            items.add(target, items.remove(source));
            adapter.items = items;
            adapter.notifyItemMoved(source, target);
            return true;
        }

        /**
         * A swiped row is handed to the adapter's selectItem with the swipe's direction: the row
         * dismisses itself (MediaHsiItem.isSelectable; a notification preview on START, ViewNodeItem.accepts), or is bound again where it refuses.
         */
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            adapter.selectItem((IconSource) viewHolder, direction);
        }
    }
}
