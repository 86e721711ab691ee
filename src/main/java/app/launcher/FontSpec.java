package app.launcher;

import android.graphics.Typeface;

/**
 * A font as the launcher applies it: its typeface, with the letter spacing and scale it is drawn at.
 */
public interface FontSpec {
   float getLetterSpacing();

   float getScale();

   Typeface getTypeface();
}
