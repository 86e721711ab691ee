package app.launcher;

import kotlin.text.StringsKt;

/** Text helpers, handed on to Kotlin's text functions. */
public final class TextHelpers {
    private TextHelpers() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
