package app.launcher;

import android.text.style.TypefaceSpan;

/** The monospace span of the purchase error sheet's report text (the same as {@link TypefaceSpans#monospace()}). */
public final class MonospaceSpans {
    private MonospaceSpans() {
    }

    public static TypefaceSpan create() {
        return TypefaceSpans.monospace();
    }
}
