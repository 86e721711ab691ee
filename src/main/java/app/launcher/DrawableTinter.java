package app.launcher;

import android.graphics.drawable.Drawable;

/**
 * Tints a drawable in one colour (DialogSections.tintDrawable: mutated first, so other users of
 * the same resource keep their colours).
 */
public final class DrawableTinter {
    private DrawableTinter() {
    }

    public static Drawable tint(Drawable drawable, int color) {
        return DialogSections.tintDrawable(drawable, color);
    }
}
