package app.launcher

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The list of an app popup: the popup's header model (the app, or the group of apps), the models
 * of the apps it lists and its notification entries, in that order, each made into its tile by the
 * tile factory. Clicks on a row go to its item.
 */
class PopupState(
    @JvmField val context: AppItem,
    @JvmField val binder: RowBinder,
    @JvmField val preferences: ResourceLoader,
    @JvmField val itemHost: ItemHost,
    @JvmField val surveyStep: SurveyStepNine
) : GlanceAdapterBase(), TileActionHandler, PreferenceStore {

    @JvmField
    var model: ListItem3? = null

    @JvmField
    var itemModels: List<ListItem3> = emptyList()

    @JvmField
    var entries: List<ListItem3> = emptyList()

    /** True while an entry is being swiped away. */
    @JvmField
    var swiping = false

    /** The notification entries the popup shows now. */
    val pending: List<ListItem3>
        get() = entries

    val adapter: PopupState
        get() = this

    val itemType: Class<*>
        get() = ListItem3::class.java

    private val rows: List<ListItem3>
        get() = listOfNotNull(model) + itemModels + entries

    fun isBlocked(): Boolean = swiping

    /** Whether some entry can be cleared, so the clear-all button may be offered. */
    fun canClearAll(): Boolean = entries.any { it is PopupEntry && it.notificationId.isClearable }

    fun bind(model: ListItem3?, models: List<ListItem3>, entries: List<ListItem3>) {
        this.model = model
        this.itemModels = models
        this.entries = entries
        notifyDataSetChanged()
    }

    /** Drops the entries before a new set is put in with update. */
    fun prepare() {
        entries = emptyList()
    }

    fun update(newEntries: Array<Any?>) {
        entries = newEntries.filterIsInstance<ListItem3>()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int = rows[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        TileFactory.createTile(viewType, parent, this, surveyStep)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        rows[position].applyVisibility(holder as IconSource)
    }

    override fun onAttached() {}

    override fun onDetached() {}

    override fun canRemoveItem(item: ListItem3): Boolean = item is PopupEntry && item.allowDismiss

    override fun getItemFor(holder: ItemViewHolder): ListItem3? {
        val position = holder.adapterPosition
        val rows = rows
        return if (position == RecyclerView.NO_POSITION || position >= rows.size) null else rows[position]
    }

    override fun selectItem(source: IconSource, flags: Int): Boolean {
        val item = getItemFor(source) ?: return false
        val accepted = item.isSelectable(flags)
        if (!accepted) {
            notifyItemChanged(source.adapterPosition)
        }
        return accepted
    }

    override fun canDropBetween(nextViewType: Int, previousViewType: Int): Boolean = false

    override fun bindClickListener(source: IconSource, view: View) {
        view.setOnClickListener { v ->
            getItemFor(source)?.handleClick(preferences, source, v)
        }
    }

    override fun bindLongClickListener(source: IconSource, view: View) {
        view.isLongClickable = false
    }

    override fun onViewAttached(source: IconSource) {}

    override fun onViewDetached(source: IconSource) {}

    companion object {
        /**
         * Puts new parts into the popup's list; the bits of [keep] leave parts as they are: 2 the
         * header model, 4 the app models, 8 the entries.
         */
        @JvmStatic
        fun dispatchUpdate(
            state: PopupState,
            view: RecyclerView?,
            model: ListItem3?,
            models: List<ListItem3>?,
            entries: List<ListItem3>?,
            keep: Int
        ) {
            if (keep and 2 == 0) state.model = model
            if (keep and 4 == 0 && models != null) state.itemModels = models
            if (keep and 8 == 0 && entries != null) state.entries = entries
            if (view != null && view.adapter !== state) {
                view.adapter = state
            }
            state.notifyDataSetChanged()
        }
    }
}
