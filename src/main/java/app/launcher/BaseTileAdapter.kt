package app.launcher

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over rows of [itemClass] ([tiles]) whose view types are the rows' layouts: it
 * inflates a row's layout in its context and lets the subclass build the holder for it, and binds
 * the rows of TileViewHolders. [refresh] builds the rows again ([loadTiles]).
 */
abstract class BaseTileAdapter(private val itemClass: Class<out ListItem2>) : RecyclerView.Adapter<BaseViewHolder>() {
    @JvmField
    val tiles = TileList(this)

    abstract fun getContext(): Context

    abstract fun onCreateViewHolder(view: View, viewType: Int): BaseViewHolder

    /** Builds the rows from the adapter's state and shows them. */
    abstract fun loadTiles()

    fun refresh() = loadTiles()

    override fun getItemCount(): Int = tiles.items.size

    override fun getItemViewType(position: Int): Int = tiles.items[position].layoutResId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        onCreateViewHolder(LayoutInflater.from(getContext()).inflate(viewType, parent, false), viewType)

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is TileViewHolder) {
            holder.bind(itemClass.cast(tiles.items[position]))
        }
    }

    /** A tap on [view] runs [action] on the row [holder] shows. */
    fun attachAction(holder: BaseViewHolder, view: View, action: ActionSpec) {
        view.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                action.run(it, tiles.items[position])
            }
        }
    }
}
