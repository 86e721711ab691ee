/*
 * Wraps a single value for a channel result. Equality and hashing both come from the wrapped
 * value, and a failed channel result prints as itself rather than inside Value(...).
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.ChannelResult;

public final class ValueHolder4 {
    public static final ChannelResult.Companion Companion = ChannelResult.Companion;
    public final Object value;

    public ValueHolder4(Object obj) {
        this.value = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ValueHolder4) {
            // areEqual accepts nulls, so two holders that both wrap null are equal.
            if (Intrinsics.areEqual(this.value, ((ValueHolder4) obj).value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        // A null value hashes to 0, which matches equals treating two null values as equal.
        return obj == null ? 0 : obj.hashCode();
    }

    @Override
    public final String toString() {
        Object obj = this.value;
        // A failed result is printed as its own string form instead of being wrapped in
        // Value(...).
        if (obj instanceof ChannelResult.Failed) {
            return String.valueOf(obj);
        }
        return "Value(" + obj + ')';
    }
}
