package app.launcher

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/** An entry of a list whose rows are drawn with the layout it names. */
interface DisplayItem {
    val layoutId: Int
}

/** A list row that shows the item at its place in the adapter's list. */
abstract class BaseItemViewHolder(view: View) : BaseViewHolder(view) {
    abstract fun bind(item: DisplayItem)

    /** The row's place in the adapter's list (RecyclerView.NO_POSITION while it has none). */
    fun getItemPosition(): Int = bindingAdapterPosition
}

/**
 * A list adapter over items of [itemClass] whose view types are the items' layouts: it inflates a
 * row's layout and lets the subclass build the holder for it, binds rows that show an item, and
 * shows each new list in its items' sort order (their sort indexes) through a diff against the one
 * on screen (an item keeps its row while its class and sort index stay the same).
 */
abstract class TypedItemAdapter(private val itemClass: Class<out CollectionItem>) : RecyclerView.Adapter<BaseViewHolder>() {
    @JvmField
    var items: List<CollectionItem> = emptyList()

    abstract fun onCreateViewHolder(view: View, viewType: Int): BaseViewHolder

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        onCreateViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false), viewType)

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is BaseItemViewHolder) {
            holder.bind(items[position])
        }
    }

    fun submitItems(list: List<*>) {
        val old = items
        val new = list.map { itemClass.cast(it) }.sortedBy { it.sortIndex }
        items = new
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(o: Int, n: Int) =
                old[o].javaClass == new[n].javaClass && old[o].sortIndex == new[n].sortIndex
            override fun areContentsTheSame(o: Int, n: Int) = old[o] === new[n]
        }).dispatchUpdatesTo(this)
    }

    /** A click on [view] hands the view and the item [holder] shows to [action]. */
    fun attachClickListener(holder: BaseViewHolder, view: View, action: (View, Any?) -> Any?) {
        view.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                action(it, items[position])
            }
        }
    }
}
