package app.launcher;

import androidx.core.graphics.ColorUtils;

/**
 * Colour helpers of the shadow palette.
 */
public final class ColorHelper {
    private ColorHelper() {
    }

    /** The colour with its alpha channel replaced (0 to 255). */
    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
