/*
 * Holds an immutable closed range of doubles for Kotlin's floating-point range interface; the
 * getters box the bounds, and contains uses the interface's default logic, which compares through
 * lessThanOrEquals. A range counts as empty when start is not at most endInclusive, and equals and
 * hashCode treat all empty ranges as one value.
 */
package app.launcher;

import kotlin.ranges.ClosedFloatingPointRange;

public final class ClosedDoubleRange implements ClosedFloatingPointRange {
    @Override
    public final Comparable getStart() {
        return this.start;
    }

    @Override
    public final Comparable getEndInclusive() {
        return this.endInclusive;
    }

    public final double start;
    public final double endInclusive;

    public ClosedDoubleRange(double start, double endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    public final boolean isEmpty() {
        // The negated test also makes a NaN bound empty: with start NaN, NaN <= 1.0 is false, so
        // isEmpty returns true.
        return !(this.start <= this.endInclusive);
    }

    @Override
    public final boolean contains(Comparable value) {
        return ClosedFloatingPointRange.DefaultImpls.contains(this, value);
    }

    @Override
    public final boolean equals(Object other) {
        // Any two empty ranges are equal, so 2..1 equals 5..0; otherwise both bounds must match by
        // ==.
        return other instanceof ClosedDoubleRange ? this.isEmpty() && ((ClosedDoubleRange)other).isEmpty() || this.start == ((ClosedDoubleRange)other).start && this.endInclusive == ((ClosedDoubleRange)other).endInclusive : false;
    }

    @Override
    public final int hashCode() {
        // Every empty range hashes to -1, which keeps hashCode consistent with equals.
        return this.isEmpty() ? -1 : ((int)(Double.doubleToLongBits(this.start) ^ Double.doubleToLongBits(this.start) >>> 0x20)) * 0x1F + ((int)(Double.doubleToLongBits(this.endInclusive) ^ Double.doubleToLongBits(this.endInclusive) >>> 0x20));
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.endInclusive;
    }

    @Override
    public final boolean lessThanOrEquals(Comparable a, Comparable b) {
        // Both arguments are cast to Number, so a non-numeric value throws ClassCastException.
        return ((Number)a).doubleValue() <= ((Number)b).doubleValue();
    }
}
