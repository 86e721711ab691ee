/*
 * Abstract comparison step: comparing objects with a comparator, ints, or combining booleans with
 * and/or each returns a NumberOps, so calls can chain, and signum reads the result. Also holds a
 * shared object comparator and the -1 and 1 results.
 */
package app.launcher;

import java.util.Comparator;

public abstract class NumberOps {
    public abstract NumberOps compare(Object obj, Object obj2, Comparator comparator);

    public abstract NumberOps compareInts(int i, int i2);

    public abstract NumberOps logicalAnd(boolean z, boolean z2);

    public abstract NumberOps logicalOr(boolean z, boolean z2);

    public abstract int signum();

    public static final ObjectComparator OBJECT_COMPARATOR = new ObjectComparator();

    public static final ComparisonResult LESS_THAN = new ComparisonResult(-1);

    public static final ComparisonResult GREATER_THAN = new ComparisonResult(1);

}
