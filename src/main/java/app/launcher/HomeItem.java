package app.launcher;

/**
 * An item of the home list (a tip card, the media card): items compare by their view type, then by
 * their id, so the cards of one kind keep the order of their ids.
 */
public interface HomeItem extends Comparable<Object> {
    int compareWith(HomeItem other);

    /** The item's kind in the home list (its row's view type). */
    default int getItemType() {
        return 0;
    }

    /** The item's rank among the home list's cards; 0 for none. */
    default int getPriority() {
        return 0;
    }

    /** The item's row was bound. */
    default void onBind() {
    }

    /** The item at position was selected or unselected in the list. */
    default void onSelectionChanged(int position, boolean selected) {
    }

    /** The item's row was recycled. */
    default void onRecycled() {
    }

    /** The item's artwork is dropped (it is shown again without it). */
    default void clearArtwork() {
    }

    /** The order of the home list's items: by view type, then by id. */
    static int compareEntries(HomeItem item, HomeItem other) {
        if (item instanceof ListItem3 && other instanceof ListItem3) {
            ListItem3 first = (ListItem3) item;
            ListItem3 second = (ListItem3) other;
            int byType = Integer.compare(first.viewType, second.viewType);
            return byType != 0 ? byType : Long.compare(first.id, second.id);
        }
        BaseListItem first = (BaseListItem) item;
        BaseListItem second = (BaseListItem) other;
        int byType = Integer.compare(first.getViewType(), second.getViewType());
        return byType != 0 ? byType : Long.compare(first.id, second.id);
    }
}
