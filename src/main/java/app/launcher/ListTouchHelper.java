package app.launcher;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drags rows of the home list up and down while dragging is enabled, where the list's adapter lets
 * the row be dropped between its new neighbours.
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
            return makeMovementFlags(state.dragEnabled ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0, 0);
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
         * Rows of the home list are never swiped away (no swipe direction is allowed).
         */
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }
    }
}
