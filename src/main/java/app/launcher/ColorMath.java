package app.launcher;

import androidx.core.graphics.ColorUtils;

/**
 * Colour arithmetic of the icon badges and shadows, handed on to AndroidX's ColorUtils.
 */
public final class ColorMath {
    private ColorMath() {
    }

    /** The colour with its alpha channel replaced (0 to 255). */
    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    /** Relative luminance, 0 for black to 1 for white. */
    public static double luminance(int color) {
        return ColorUtils.calculateLuminance(color);
    }

    /** Writes the colour's CIE L*a*b* components (lightness 0 to 100, a, b) into lab. */
    public static void toHsl(int color, double[] lab) {
        ColorUtils.colorToLAB(color, lab);
    }

    /** The opaque colour of the given CIE L*a*b* components. */
    public static int toRgb(double lightness, double a, double b) {
        return ColorUtils.LABToColor(lightness, a, b);
    }
}
