/*
 * Holds an index with an arbitrary, possibly null value, compared and hashed on both fields.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

public final class IndexedValue {

    public final int index;

    public final Object value;


    public IndexedValue(int index, Object value) {

        this.index = index;
        this.value = value;

    }

    @Override
    public final int hashCode() {

        int index = this.index;

        Object value = this.value;

        // Value-based hash, for example index 2 with a null value hashes to 62, consistent with
        // equals, which compares index and then value through Intrinsics.areEqual.
        return (value == null ? 0 : value.hashCode()) + (index * 31);
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        }

        if (!(other instanceof IndexedValue)) {
            return false;
        }

        // An index mismatch ends the comparison before the values are looked at. Values then go
        // through Intrinsics.areEqual, which accepts null on either side, so two entries with the
        // same index and null values are equal.
        if (this.index != ((IndexedValue) other).index) {
            return false;
        }

        if (!Intrinsics.areEqual(this.value, ((IndexedValue) other).value)) {
            return false;
        }

        return true;
    }

    @Override
    public final String toString() {

        return "IndexedValue(index=" + this.index + ", value=" + this.value + ')';

    }
}
