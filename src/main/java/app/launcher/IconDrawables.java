package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Makes icons drawn straight on the wallpaper: the drawable with the theme's wallpaper shadow.
 */
public final class IconDrawables {
    private IconDrawables() {
    }

    public static IconDrawable fromDrawable(IconDrawable.Companion companion, Drawable drawable, Context context) {
        return new IconDrawable(ShadowDrawables.createShadowDrawable(InsetIcon.Companion, drawable, context), null, 1.0f);
    }
}
