package app.launcher;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Tints a drawable in one colour; the drawable is mutated first, so other users of the same
 * resource keep their colours.
 */
public final class DrawableTinter {
    private DrawableTinter() {
    }

    public static Drawable tint(Drawable drawable, int color) {
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }
}
