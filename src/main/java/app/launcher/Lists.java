package app.launcher;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** List helpers, handed on to Kotlin's collection functions. */
public final class Lists {
    private Lists() {
    }

    /** A new list of the items followed by element. */
    public static List plus(Collection items, Object element) {
        return CollectionsKt.plus(items, element);
    }
}
