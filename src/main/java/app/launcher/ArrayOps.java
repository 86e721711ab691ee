package app.launcher;

import java.util.List;
import kotlin.collections.ArraysKt;

/** A list view of an array, handed on to Kotlin's collection functions. */
public final class ArrayOps {
    private ArrayOps() {
    }

    public static List asList(Object[] elements) {
        return ArraysKt.asList(elements);
    }
}
