package app.launcher;

import kotlin.text.StringsKt;

/** String comparison as Kotlin's String.equals(other, ignoreCase). */
public final class StringCompare {
    private StringCompare() {
    }

    public static boolean equals(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }
}
