/*
 * Interface exposing a typeface together with its ascent and descent values.
 */
package app.launcher;

import android.graphics.Typeface;

public interface FontProvider {
    float getAscent();

    float getDescent();

    Typeface getTypeface();
}
