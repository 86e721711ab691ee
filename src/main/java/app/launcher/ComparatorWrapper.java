package app.launcher;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Delegates ordering, equality, hashing and text to the wrapped comparator, so two wrappers around
 * equal comparators count as equal.
 */
public final class ComparatorWrapper extends BaseComparator implements Serializable {
    public final Comparator comparator;

    public ComparatorWrapper(Comparator comparator) {
        super(0);
        // getClass() is called only for its side effect: a null comparator throws
        // NullPointerException here rather than at first compare.
        comparator.getClass();
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object a, Object b) {
        return comparator.compare(a, b);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ComparatorWrapper) {
            ComparatorWrapper other = (ComparatorWrapper) obj;
            // Only another ComparatorWrapper can be equal; a bare comparator is never equal to its
            // wrapper, even though their hash codes match.
            return comparator.equals(other.comparator);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return comparator.hashCode();
    }

    @Override
    public final String toString() {
        return comparator.toString();
    }

    /** True when the wrapped comparator orders a after b. */
    @Override
    public final boolean isGreater(Object a, Object b) {
        return comparator.compare(a, b) > 0;
    }

    /** True when the wrapped comparator orders a before b. */
    @Override
    public final boolean isLess(Object a, Object b) {
        return comparator.compare(a, b) < 0;
    }

    /** Hands the swap on to the wrapped comparator when it is a BaseComparator too. */
    @Override
    public final void swapElements(int i, int i2) {
        if (comparator instanceof BaseComparator) {
            ((BaseComparator) comparator).swapElements(i, i2);
        }
    }

    /** Hands the change on to the wrapped comparator when it listens to items too. */
    @Override
    public final void onPositionChanged(int itemCount, int scrollPos) {
        if (comparator instanceof ItemListener) {
            ((ItemListener) comparator).onPositionChanged(itemCount, scrollPos);
        }
    }

    /** Hands the change on to the wrapped comparator when it listens to items too. */
    @Override
    public final void onSelectionChanged(int oldPos, int newPos) {
        if (comparator instanceof ItemListener) {
            ((ItemListener) comparator).onSelectionChanged(oldPos, newPos);
        }
    }

    /** Hands the change on to the wrapped comparator when it listens to items too. */
    @Override
    public final void onRangeUpdated(int startPos, int collapseCount) {
        if (comparator instanceof ItemListener) {
            ((ItemListener) comparator).onRangeUpdated(startPos, collapseCount);
        }
    }
}
