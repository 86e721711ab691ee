package app.launcher;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * Shrinker-merged drawable makers (called as statics).
 */
public final class DrawableFactory {

    /** A fill of color at the given alpha (0-255): the scrim behind a card's name. */
    public static Drawable create(int color, int alpha) {
        return new ColorDrawable(ColorMath.withAlpha(color, alpha));
    }
}
