/*
 * Abstract base for values ordered by compareValue, which also defines equality: two instances are
 * equal exactly when compareValue returns zero, so subclasses must keep hashCode consistent with
 * it.
 */
package app.launcher;

import java.io.Serializable;

public abstract class ComparableValue implements Comparable, Serializable {
    @Override
    public abstract int hashCode();

    public abstract void appendTo(final StringBuilder output);

    public abstract int compareValue(final ComparableValue other);

    public abstract void appendRepr(final StringBuilder output);

    @Override
    public final boolean equals(final Object other) {
        if (other instanceof ComparableValue) {
            try {
                return this.compareValue((ComparableValue)other) == 0;
            } catch (ClassCastException e) {
                return false;
            }
        } else {
            return false;
        }
    }
}
