package app.launcher

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swiping in an app popup: an entry the popup lets go ([PopupState.canRemoveItem]) is swiped away
 * to either side, which dismisses its notification; other rows stay put.
 */
class PopupAdapterDelegate(
    @JvmField val adapter: PopupState,
    @JvmField val host: DeviceStateProvider
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val item = adapter.getItemFor(viewHolder as ItemViewHolder)
        return if (item != null && adapter.canRemoveItem(item)) super.getSwipeDirs(recyclerView, viewHolder) else 0
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            adapter.swiping = true
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        adapter.swiping = false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val entry = adapter.getItemFor(viewHolder as ItemViewHolder) as? PopupEntry ?: return
        // The swipe is over (its row gone off the popup): the removal of the popup's last notification closes it, as Clear all's does.
        adapter.swiping = false
        // One that can't be cleared (ongoing) is refused: its row comes back, as a refused home preview's does (selectItem).
        if (!entry.notificationId.dismiss(host)) adapter.notifyItemChanged(viewHolder.adapterPosition)
    }
}
