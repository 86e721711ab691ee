package app.launcher;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Works out the scales that make a font's text as wide as the launcher's reference font: one for
 * running text, one for the capitals of the alphabet scroller, one for the clock's digits.
 */
public final class FontScaleCalculator {
    private static final String TEXT = "abcdefghijklmnopqrstuvwxyz";
    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final String CLOCK = "0123456789:";

    public static CustomFontScale calculate(Typeface typeface, Typeface reference) {
        return new CustomFontScale(ratio(typeface, reference, TEXT), ratio(typeface, reference, ALPHABET), ratio(typeface, reference, CLOCK));
    }

    /** The reference's width of the sample over the font's, 1 where either can't be measured. */
    private static float ratio(Typeface typeface, Typeface reference, String sample) {
        Paint paint = new Paint();
        paint.setTextSize(100f);
        paint.setTypeface(typeface);
        float width = paint.measureText(sample);
        paint.setTypeface(reference);
        float referenceWidth = paint.measureText(sample);
        if (width <= 0f || referenceWidth <= 0f) {
            return 1f;
        }
        return referenceWidth / width;
    }
}
