/*
 * Represents the fixed closed float range 1.0 to 5.0. It hard-codes its bounds, its text form and
 * its hash, and leaves containment to Kotlin's default range logic.
 */
package app.launcher;

import kotlin.ranges.ClosedFloatingPointRange;

public final class FloatRange implements ClosedFloatingPointRange {
    @Override public final boolean lessThanOrEquals(Comparable a, Comparable b) {
        return ((Number) a).floatValue() <= ((Number) b).floatValue();
    }

    @Override public final Comparable getStart() {
        return Float.valueOf(1.0f);
    }

    /**
     * All instances share the same bounds, so any FloatRange counts as equal.
     */
    @Override public final boolean equals(Object obj) {
        return obj instanceof FloatRange;
    }

    @Override public final int hashCode() {
        return (Float.floatToIntBits(1.0f) * 31) + Float.floatToIntBits(5.0f);
    }

    @Override public final boolean isEmpty() {
        // Always false, since 1.0 is not greater than 5.0.
        return Float.compare(1.0f, 5.0f) > 0;
    }

    @Override
    public final boolean contains(Comparable value) {
        // The default check tests start <= value and value <= endInclusive, so 3.0 is contained
        // and 5.5 is not.
        return ClosedFloatingPointRange.DefaultImpls.contains(this, value);
    }

    @Override public final String toString() {
        return "1.0..5.0";
    }

    @Override public final Comparable getEndInclusive() {
        return Float.valueOf(5.0f);
    }
}
