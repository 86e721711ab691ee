package app.launcher

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of a tile list's adapter: [setTiles] shows a new list, without its nulls and in time
 * order (by id; rows of equal id in the order given), through a diff against the one on screen
 * (ListItem2.isSameItem, then isSameContent).
 */
class TileList(private val adapter: RecyclerView.Adapter<*>) {
    @JvmField
    var items: List<ListItem2> = emptyList()

    fun setTiles(list: List<*>) {
        val old = items
        val new = list.filterIsInstance<ListItem2>().sortedBy { it.id }
        items = new
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(o: Int, n: Int) = old[o].isSameItem(new[n])
            override fun areContentsTheSame(o: Int, n: Int) = old[o].isSameContent(new[n])
        }).dispatchUpdatesTo(adapter)
    }
}
