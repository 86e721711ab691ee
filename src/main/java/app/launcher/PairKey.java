package app.launcher;

/**
 * A sort key of the rows of a batched notification group (PendingGroup's owner): keys compare by
 * the notification each stands for, most important first.
 */
public interface PairKey extends Comparable {
    int compareKeys(PairKey other);
}
