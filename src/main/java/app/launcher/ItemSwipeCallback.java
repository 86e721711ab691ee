package app.launcher;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swiping a notification row of a batched-notifications section sideways takes the notification
 * out of the batch for good; other rows don't swipe.
 */
public final class ItemSwipeCallback extends ItemTouchHelper.SimpleCallback {
    public final WidgetStackAdapter adapter;
    public final BatchNotificationManager manager;

    public ItemSwipeCallback(WidgetStackAdapter adapter, BatchNotificationManager manager) {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.adapter = adapter;
        this.manager = manager;
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        return this.adapter.getItemFor((ItemViewHolder) holder) instanceof PendingGroup ? super.getSwipeDirs(recyclerView, holder) : 0;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        ListItem3 item = this.adapter.getItemFor((ItemViewHolder) holder);
        if (item instanceof PendingGroup) {
            // The manager reloads the open section once the notification is cancelled; dismissed alone (false, as
            // NotificationItem.dismiss does, not as Clear all), the last of a group takes its group's summary with it.
            this.manager.cancelBatchedNotification(((PendingGroup) item).key.item, false);
        }
    }
}
