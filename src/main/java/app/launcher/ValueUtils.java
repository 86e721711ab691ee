package app.launcher;

import kotlin.jvm.internal.Intrinsics;

/** Null-safe equality of two values (Kotlin's ==). */
public final class ValueUtils {
    private ValueUtils() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
