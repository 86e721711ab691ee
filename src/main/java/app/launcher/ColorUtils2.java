package app.launcher;

import androidx.core.graphics.ColorUtils;

/**
 * The colour helpers the widget, colour-picker and pager code call under one name; each hands on
 * to AndroidX's {@link ColorUtils}.
 */
public final class ColorUtils2 {
    private ColorUtils2() {
    }

    /** The WCAG contrast ratio of a colour against an opaque background. */
    public static double contrastRatio(int foreground, int background) {
        return ColorUtils.calculateContrast(foreground, background);
    }

    /** The lowest alpha at which the foreground reaches the ratio on the background, or -1. */
    public static int colorAtContrast(float minContrastRatio, int foreground, int background) {
        return ColorUtils.calculateMinimumAlpha(foreground, background, minContrastRatio);
    }

    /** The colour with its alpha set to the given 0-255 value. */
    public static int blendColors(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    /** The colour the given fraction of the way from the first colour to the second. */
    public static int blendColors(float fraction, int from, int to) {
        return ColorUtils.blendARGB(from, to, fraction);
    }

    public static void colorToHsl(int color, float[] hsl) {
        ColorUtils.colorToHSL(color, hsl);
    }

    public static int hslToColor(float[] hsl) {
        return ColorUtils.HSLToColor(hsl);
    }

    public static void colorToLab(int color, double[] lab) {
        ColorUtils.colorToLAB(color, lab);
    }

    public static int labToColor(double l, double a, double b) {
        return ColorUtils.LABToColor(l, a, b);
    }
}
