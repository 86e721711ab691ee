package app.launcher;

import kotlin.jvm.internal.Intrinsics;

/**
 * A reference whose key has not been looked up yet (or whose last lookup failed).
 */
public final class Unresolved implements Reference {
    public final Object key;

    public Unresolved(Object key) {
        this.key = key;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof Unresolved && Intrinsics.areEqual(this.key, ((Unresolved) obj).key));
    }

    @Override
    public final int hashCode() {
        return this.key == null ? 0 : this.key.hashCode();
    }

    @Override
    public final String toString() {
        return "Unresolved(key=" + this.key + ")";
    }
}
