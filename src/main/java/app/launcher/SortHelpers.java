package app.launcher;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** In-place sorting, handed on to Kotlin's collection functions. */
public final class SortHelpers {
    private SortHelpers() {
    }

    public static void sort(List items, Comparator comparator) {
        CollectionsKt.sortWith(items, comparator);
    }
}
