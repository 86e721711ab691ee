/*
 * Adapts an ICU Transliterator to TransliteratorWrapper by handing each text to it and returning
 * its result unchanged.
 */
package app.launcher;

import android.icu.text.Transliterator;

/**
 * A TransliteratorWrapper over ICU's Transliterator.
 */
public final class IcuTransliterator implements TransliteratorWrapper {
    public final Transliterator transliterator;

    public IcuTransliterator(Transliterator transliterator) {
        this.transliterator = transliterator;
    }

    @Override
    public final String transliterate(String text) {
        return this.transliterator.transliterate(text);
    }
}
