/*
 * Orders keys by the base comparison first and, when that ties, by sortKey.compareForStack.
 */
package app.launcher;

public final class PairKeyComparator extends PairComparatorBase {
    public final NotificationItem sortKey;

    public PairKeyComparator(NotificationItem packageName, NotificationItem sortKey) {
        super(2, packageName);
        this.sortKey = sortKey;
    }

    @Override
    public final int compareTo(Object o) {
        return compareKeys((PairKey) o);
    }

    @Override
    public final int compareKeys(PairKey mfre) {
        int compareKeys = super.compareKeys(mfre);
        if (compareKeys != 0) {
            return compareKeys;
        }
        // A tie with a key of another class has no sortKey to compare, so it throws
        // IllegalArgumentException instead of returning 0.
        if (!(mfre instanceof PairKeyComparator)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        Object orNull = ((PairKeyComparator) mfre).sortKey;
        return sortKey.compareForStack((NotificationItem) orNull);
    }
}
