/*
 * A full-width list row that holds a non-empty group of widget host items, laid out against two
 * HomeScreen anchors. Equality checks for list diffing compare the items, top padding and end
 * alignment. Binding sets margins and top padding on the view model's view, then hands it the
 * items. Clicks on a found record are dispatched as events, and a record found during bind is
 * passed to the restorer to dismiss.
 */
package app.launcher

import android.view.View
import android.view.ViewGroup
import dralalio.launcher.R
import dralalio.launcher.backup.widgets.WidgetRestorer

class WidgetItem2(
    val items: List<WidgetHostItem>,
    val topPadding: Int,
    val endAligned: Boolean,
    val startAnchor: HomeScreen,
    val endAnchor: HomeScreen,
    listener: WidgetRestorer,
) : ListItem3(54, 412316860419L), SortableItem {

    val listener: WidgetActionListener = listener

    override fun getViewType(): Int = TYPE

    init {
        // Constructing with an empty list throws IllegalArgumentException.
        require(items.isNotEmpty())
    }

    override fun isSameItem3(other: ListItem3): Boolean {
        if (!super.isSameItem3(other)) {
            return false
        }
        // The same instance counts as the same item; any other instance must be a WidgetItem2 or
        // require throws. The anchors and listener are not compared.
        if (this !== other) {
            require(other is WidgetItem2)
            if (!ItemLists.areEqual(items, other.items) || topPadding != other.topPadding
                || endAligned != other.endAligned) return false
        }
        return true
    }

    override fun compareToItem(other: SortableItem): Int {
        return AppUtils.compareItems(this, other)
    }

    override fun getSpanSize(): Int = 0

    override fun isFullWidth(): Boolean = true

    override fun getOffset(): Int = 0

    override fun bindContent(state: IconSource) {
        require(state is WidgetHostTileViewModel)
        val v = state.view
        val resources = v.resources
        val tileSpacing = resources.getDimensionPixelSize(R.dimen.tile_horizontalMargin)
        val tileSpacingEnd = resources.getDimensionPixelSize(R.dimen.tile_horizontalMargin_end_combined)
        // End-aligned rows get negative margins that pull the view outward by the tile spacing;
        // with centering, spacing 16 and end spacing 24 give margins 0 and -8.
        val (marginStart, marginEnd) = when {
            endAligned -> Pair(-tileSpacing, -tileSpacingEnd)
            resources.getBoolean(R.bool.center_custom_widgets) -> {
                Pair(0, tileSpacing - tileSpacingEnd)
            }
            else -> Pair(0, 0)
        }
        val layoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginStart = marginStart
        layoutParams.marginEnd = marginEnd
        // Reassigning layoutParams is what makes the view take up the changed margins.
        v.layoutParams = layoutParams
        // Only the top padding is replaced; the other three sides keep the view's current values.
        v.setPadding(v.paddingLeft, topPadding, v.paddingRight, v.paddingBottom)
        // Only maxSlot is taken from the end anchor, while the start anchor is passed whole.
        state.bindItems(items, startAnchor, endAnchor.maxSlot)
    }


    override fun handleClick(resourceLoader: ResourceLoader, state: IconSource, container: View): Boolean {
        require(state is WidgetHostTileViewModel)
        // Returns false when no record matches the container or the record is not clickable.
        return state.findRecord(container)?.let { record ->
            if (record.isClickable) {
                CoreUtils.dispatchEvent(resourceLoader, record)
                true
            } else false
        } ?: false
    }

    override fun bind(metrics: LauncherConfig, state: IconSource, container: View) {
        require(state is WidgetHostTileViewModel)
        val error = state.findRecord(container)
        // The listener is cast back to WidgetRestorer, since the field is typed only as
        // WidgetActionListener.
        if (error != null && error.isValid) {
            (listener as WidgetRestorer).dismissInvalidWidget(error)
        }
    }

    override fun compareTo(other: Any?): Int {
        // A null or non-SortableItem argument makes the cast throw.
        return AppUtils.compareItems(this, other as SortableItem)
    }

    override fun toString(): String {
        return "Whsi(i=${items})"
    }

    private companion object {
        const val TYPE = 4
    }
}
