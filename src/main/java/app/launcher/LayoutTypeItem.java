/*
 * A sheet row that picks its layout from its tile type, orders by its sort key and counts as
 * having the same content when timestamps match.
 */
package app.launcher;

import dralalio.launcher.R;

import kotlin.NoWhenBranchMatchedException;

public class LayoutTypeItem implements SheetItem {
    public final OptionType sortKey;
    public final long timestamp;
    public final int tileType;

    public LayoutTypeItem(OptionType sortKey, long timestamp, int tileType) {
        this.sortKey = sortKey;
        this.timestamp = timestamp;
        this.tileType = tileType;
    }

    @Override
    public final boolean hasSameContent(Object other) {
        // The cast throws ClassCastException if the other item is not a LayoutTypeItem.
        LayoutTypeItem that = (LayoutTypeItem) other;
        return this.timestamp == that.timestamp;
    }

    public void bind(ItemViewHolder holder) {
    }

    @Override
    public final int getLayoutRes() {
        // The tile type goes through MessageBuilder.decrement before the choice; 0, 1 and 2 give
        // the switch, no-selection-indicator and divider tiles.
        int json = MessageBuilder.decrement(this.tileType);
        if (json == 0) return R.layout.dialog_sheet_tile_switch;
        if (json == 1) return R.layout.dialog_sheet_tile_no_selection_indicator;
        if (json == 2) return R.layout.dialog_sheet_tile_divider;
        // 4: the row of a details sheet's pinned options (PinnedOptionsRow).
        if (json == 4) return R.layout.details_sheet_tile_pinned_row;
        // Any value other than 0 to 4 throws.
        if (json != 3) throw new NoWhenBranchMatchedException();
        // Only 3 reaches here.
        return R.layout.details_sheet_tile_secondary;
    }

    @Override
    public final boolean isUnchanged(Object other) {
        LayoutTypeItem that = (LayoutTypeItem) other;
        // Always false, so any two of these items are treated as changed.
        return false;
    }

    @Override
    public final int compareTo(Object other) {
        LayoutTypeItem that = (LayoutTypeItem) other;
        // Order follows the sort key alone: items with equal keys compare as 0 whatever their
        // timestamps.
        int r = this.sortKey.compareTo(that.sortKey);
        if (r == 0) {
            return 0;
        }
        return r;
    }

    /**
     * Not expandable unless a subclass overrides this.
     */
    public boolean isExpandable() {
        return false;
    }
}
