/*
 * Holds an ordered list of values plus a cursor, and looks values up by predicate so that repeated
 * lookups walk through the list in order. equals and hashCode look only at the items, so two
 * instances with different cursors compare equal.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.function.Predicate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class DefinitionParameters {
    /**
     * Position that findFirst tests first; it starts at 0 and findFirst never moves it past the
     * last index.
     */
    public int index;
    public final ArrayList items = new ArrayList();

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DefinitionParameters) && Intrinsics.areEqual(this.items, ((DefinitionParameters) obj).items);
        }
        return true;
    }

    /**
     * For items [a, b, a] and a predicate that matches a, the first call returns item 0 and moves
     * index to 1. The second call tests b and misses, so the scan from 0 returns item 0 again
     * while index stays at 1.
     */
    public final Object findFirst(Predicate predicate) {
        ArrayList arrayList = this.items;
        if (arrayList.isEmpty()) {
            return null;
        }
        Object item = arrayList.get(this.index);
        Object match = predicate.test(item) ? item : null;
        // Advance to the next parameter after a hit at the current position.
        if (match != null && this.index < kotlin.collections.CollectionsKt.getLastIndex(arrayList)) {
            this.index++;
        }
        if (match == null) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                Object candidate = arrayList.get(i);
                if (predicate.test(candidate)) {
                    return candidate;
                }
            }
            return null;
        }
        return match;
    }

    public final int hashCode() {
        // Hashes only the items, matching equals.
        return this.items.hashCode() * 31;
    }

    public final String toString() {
        return "DefinitionParameters" + CollectionsKt.toList(this.items);
    }
}
