package app.launcher;

/**
 * An item of a sorted list: ordered by its primary key, then by its display name.
 */
public interface SortableItem extends Comparable {
    int primaryKey();

    String displayName();

    /** The key items of one kind are ordered by (CoreUtils.compareByKey). */
    Comparable getSortKey();

    /** Compares with another item by primary key and then display name (AppUtils.compareItems). */
    int compareToItem(SortableItem other);
}
