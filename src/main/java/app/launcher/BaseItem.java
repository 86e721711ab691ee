package app.launcher;

import android.view.View;

/**
 * Base of the home list's tiles: the grid cell it takes (column, row), the slot it fills and
 * whether it stands for a group summary. Binding a row attaches the item to the row's holder; a
 * click on one of the row's views and an action on the item go to the item.
 */
public abstract class BaseItem extends ListItem3 {
    public final int column;
    public final int row;
    public final int slotIndex;
    public final boolean groupSummary;

    public BaseItem(int viewType, int column, int row, int slotIndex, boolean groupSummary) {
        super(viewType);
        this.column = column;
        this.row = row;
        this.slotIndex = slotIndex;
        this.groupSummary = groupSummary;
    }

    public boolean isGroupSummary() {
        return this.groupSummary;
    }

    /** The kind of tile the item shows. */
    public abstract int getViewType();

    /** The item's place in the home list. */
    public abstract int getPosition();

    public abstract void setPosition(int position);

    /** A click on one of the row's views; an item without a click action of its own ignores it. */
    public void onBindView(ItemHost host, ItemViewHolder holder, View view) {
    }

    /** Binds the holder's row to this item; the base item has nothing of its own to show. */
    public void attach(ItemViewHolder holder) {
    }

    @Override
    public void bindContent(IconSource iconSource) {
        attach(iconSource);
    }

    /** Performs an action on the item; an item without actions takes none. */
    public boolean accepts(int action) {
        return false;
    }

    /** A swipe of the row (ListTouchHelper): its direction (ItemTouchHelper's, START 16 or END 32) is the item's action. */
    @Override
    public boolean isSelectable(int direction) {
        return accepts(direction);
    }
}
