package app.launcher;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import kotlin.text.StringsKt;

/**
 * Static helpers the shrinker gathered under one name: the line limits of settings rows, the
 * trimming of indented text blocks (Kotlin's trimIndent) and the check that a styled attribute
 * is set.
 */
public final class ColorAttrUtils {
    /** Lines a settings row's title may take. */
    public static int titleMaxLines = 2;
    /** Lines a settings row's summary may take. */
    public static int summaryMaxLines = 10;

    private ColorAttrUtils() {
    }

    /** An indented block of SQL written in the source, with the common indent and the blank first and last lines removed. */
    public static String appendInt(String text) {
        return StringsKt.trimIndent(text);
    }

    /** A mail body written as an indented block, trimmed like {@link #appendInt}. */
    public static String buildEmailBody(String text) {
        return StringsKt.trimIndent(text);
    }

    /** Throws when the attribute at index is not set, before its value is read. */
    public static void requireColor(TypedArray typedArray, int index) {
        if (!typedArray.hasValue(index)) {
            throw new IllegalArgumentException("Attribute not defined in set.");
        }
    }

    /** The drawable drawableRes as the themed context resolves it (its colours come from the theme). */
    public static Drawable getColor(Context context, int drawableRes) {
        return AppCompatResources.getDrawable(context, drawableRes);
    }
}
