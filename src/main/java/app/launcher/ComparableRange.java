/*
 * Immutable, serializable range between two ComparableValue bounds, checked on construction so
 * that lower does not exceed upper and neither bound is the wrong extreme endpoint. Equality,
 * hashing and the text form all come from the two bounds, which are printed as lower..upper.
 */
package app.launcher;

import java.io.Serializable;

public final class ComparableRange implements Serializable {
    public static final ComparableRange ALL = new ComparableRange(Endpoint.MIN, Endpoint.MAX);
    public final ComparableValue lower;
    public final ComparableValue upper;

    public ComparableRange(ComparableValue lower, ComparableValue upper) {
        this.lower = lower;
        this.upper = upper;
        // Accepts only lower <= upper with lower not Endpoint.MAX and upper not Endpoint.MIN, so
        // MIN..MAX (ALL) passes but MAX..MAX is rejected even if its bounds compare equal.
        if (lower.compareValue(upper) <= 0 && lower != Endpoint.MAX && upper != Endpoint.MIN) {
            return;
        }
        StringBuilder builder = new StringBuilder(16);
        lower.appendTo(builder);
        builder.append("..");
        upper.appendRepr(builder);
        throw new IllegalArgumentException("Invalid range: ".concat(builder.toString()));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ComparableRange) {
            ComparableRange other = (ComparableRange) obj;
            return lower.equals(other.lower) && upper.equals(other.upper);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return upper.hashCode() + (lower.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(16);
        lower.appendTo(sb);
        sb.append("..");
        upper.appendRepr(sb);
        return sb.toString();
    }
}
