package app.launcher;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** Collection helpers, handed on to Kotlin's collection functions. */
public final class ListOps {
    private ListOps() {
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static List filterNotNull(Iterable items) {
        return CollectionsKt.filterNotNull(items);
    }

    /** The first count items. */
    public static List take(int count, Iterable items) {
        return CollectionsKt.take(items, count);
    }
}
