package app.launcher;

import kotlin.text.StringsKt;

/** String helpers gathered under one name; each hands on to Kotlin's text functions. */
public final class StringUtils {
    private StringUtils() {
    }

    /** The first character; fails on an empty text. */
    public static char first(CharSequence text) {
        return StringsKt.first(text);
    }

    /** The text as a decimal long, or fallback when it is empty or no number. */
    public static long parseLongOrDefault(String text, long fallback) {
        Long value = StringsKt.toLongOrNull(text);
        return value != null ? value : fallback;
    }
}
