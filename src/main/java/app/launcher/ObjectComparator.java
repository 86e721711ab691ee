package app.launcher;

import java.util.Comparator;

/**
 * The comparison chain before any step found a difference: each step compares its values and,
 * on a difference, hands on the settled result.
 */
public final class ObjectComparator extends NumberOps {
    private static NumberOps classify(int result) {
        if (result < 0) {
            return NumberOps.LESS_THAN;
        }
        return result > 0 ? NumberOps.GREATER_THAN : NumberOps.OBJECT_COMPARATOR;
    }

    @Override
    public final NumberOps compare(Object left, Object right, Comparator comparator) {
        return classify(comparator.compare(left, right));
    }

    @Override
    public final NumberOps compareInts(int left, int right) {
        return classify(Integer.compare(left, right));
    }

    /** true orders before false. */
    @Override
    public final NumberOps logicalAnd(boolean left, boolean right) {
        return classify(Boolean.compare(right, left));
    }

    /** false orders before true. */
    @Override
    public final NumberOps logicalOr(boolean left, boolean right) {
        return classify(Boolean.compare(left, right));
    }

    @Override
    public final int signum() {
        return 0;
    }
}
