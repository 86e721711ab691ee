package app.launcher;

/**
 * An item of the home list (a tip card, the media card): items compare by their view type, then by
 * their id, so the cards of one kind keep the order of their ids.
 */
public interface HomeItem extends Comparable<Object> {
    int compareWith(HomeItem other);

    /** The order of the home list's items: by view type, then by id. */
    static int compareEntries(HomeItem item, HomeItem other) {
        BaseListItem first = (BaseListItem) item;
        BaseListItem second = (BaseListItem) other;
        int byType = Integer.compare(first.getViewType(), second.getViewType());
        return byType != 0 ? byType : Long.compare(first.id, second.id);
    }
}
