package app.launcher;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

/**
 * Collection helpers the shrinker merged into one class under a hidden name; each hands on to the
 * Kotlin standard library.
 */
public final class fQK3hBe9xLpwgBGDIkDOYK {
    private fQK3hBe9xLpwgBGDIkDOYK() {
    }

    /** The first element, or null for an empty collection. */
    public static Object Ql2ZLiiDSlvMDZvWoZobET(Iterable items) {
        return CollectionsKt.firstOrNull(items);
    }

    /** A new list of the items followed by element (Kotlin's plus); items is left unchanged. */
    public static ArrayList WOFbVCN8Gt6mXQVpL63O9zYTjyw(Collection items, Object element) {
        ArrayList result = new ArrayList(items.size() + 1);
        result.addAll(items);
        result.add(element);
        return result;
    }
}
