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

    /** The bitmap as a drawable at the density of the given resources. */
    public static Drawable create(android.graphics.Bitmap bitmap, android.content.res.Resources resources) {
        return new android.graphics.drawable.BitmapDrawable(resources, bitmap);
    }
}
