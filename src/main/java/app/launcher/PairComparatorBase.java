package app.launcher;

/**
 * The base of the sort keys: the kind of key and the notification it stands for, which orders two
 * keys first (NotificationItem.compareByImportance).
 */
public abstract class PairComparatorBase implements PairKey {
    public final int kind;
    public final NotificationItem item;

    public PairComparatorBase(int kind, NotificationItem item) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public int compareKeys(PairKey other) {
        return this.item.compareByImportance(((PairComparatorBase) other).item);
    }
}
