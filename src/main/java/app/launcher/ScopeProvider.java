package app.launcher;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/**
 * Text direction and word checks for matching and layout.
 */
public final class ScopeProvider {
    /** The default locale writes right to left, read once. */
    public static final boolean isRtl =
            TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;

    private ScopeProvider() {
    }

    /** Letters and digits belong to a word; anything else separates words. */
    public static boolean isWordChar(char c) {
        return Character.isLetterOrDigit(c);
    }

    /** Draws the paint's text with this shadow; a transparent shadow (TextShadow.NONE) clears it. */
    public static void applyShadow(Paint paint, TextShadow shadow) {
        if (shadow.color == 0) {
            paint.clearShadowLayer();
        } else {
            paint.setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color);
        }
    }
}
