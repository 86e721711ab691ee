package app.launcher;

import android.text.style.TypefaceSpan;

/** Typeface spans for text shown in dialogs. */
public final class TypefaceSpans {

    /** A span drawing its text in the monospace font family (error reports). */
    public static TypefaceSpan monospace() {
        return new TypefaceSpan("monospace");
    }
}
