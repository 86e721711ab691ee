package app.launcher;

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
}
