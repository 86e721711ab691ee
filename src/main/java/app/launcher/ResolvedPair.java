/*
 * An immutable key/value pair that acts as a Reference and compares by value over both fields.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

public final class ResolvedPair implements Reference {
    public final Object key;
    public final Object value;

    public ResolvedPair(Object obj, Object obj2) {
        this.key = obj;
        this.value = obj2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResolvedPair)) {
            return false;
        }
        ResolvedPair resolvedPair = (ResolvedPair) obj;
        // Intrinsics.areEqual is null-safe, so two pairs with null in the same fields count as
        // equal.
        if (!Intrinsics.areEqual(this.key, resolvedPair.key) || !Intrinsics.areEqual(this.value, resolvedPair.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final int hashCode() {
        Object obj = this.key;
        // The key hash is scaled by 31 and the value hash added, with null counting as 0: key hash
        // 1 and value hash 2 give 33.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.value;
        return hashCode + (obj2 != null ? obj2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Resolved(key=" + this.key + ", value=" + this.value + ")";
    }
}
