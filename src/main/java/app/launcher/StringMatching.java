package app.launcher;

import kotlin.text.StringsKt;

/** Prefix test on texts, handed on to Kotlin's text functions. */
public final class StringMatching {
    private StringMatching() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
