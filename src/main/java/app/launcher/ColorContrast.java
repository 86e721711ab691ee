/*
 * Returns a colour derived from color whose contrast against other reaches minContrast, by
 * bisecting either HSL lightness upward or CIE Lab lightness downward, as chosen by the mode
 * MessageBuilder.decrement returns for modeIndex; a colour already meeting the ratio comes back
 * unchanged. colorFirst sets the argument order of the contrast check: when true color is the
 * foreground, otherwise it is the background, which AndroidX's calculateContrast requires to be
 * opaque.
 */
package app.launcher;

import kotlin.NoWhenBranchMatchedException;

/** Finds a colour that reaches a minimum contrast against another (moved from SharedCallbacksOrphans). */
public final class ColorContrast {
    private ColorContrast() {
    }

    // Moves the lightness of color by bisection until the contrast against other reaches minContrast.
    public static int findContrastColor(int color, int other, int modeIndex, boolean colorFirst, double minContrast) {
        int mode = MessageBuilder.decrement(modeIndex);
        int step = 0;
        // Any mode other than 0 or 1 throws NoWhenBranchMatchedException.
        if (mode != 0) {
            if (mode != 1) {
                throw new NoWhenBranchMatchedException();
            }
            int first;
            if (colorFirst) {
                first = color;
            } else {
                first = other;
            }
            if (!colorFirst) {
                other = color;
            }
            if (!(ColorUtils2.contrastRatio(first, other) >= minContrast)) {
                float[] hsl = new float[3];
                // In both orders this converts color itself, so only color's lightness moves,
                // searched from its current value up to white (1.0).
                ColorUtils2.colorToHsl(colorFirst ? first : other, hsl);
                float low = hsl[2];
                float high = 1.0f;
                for (; step < 15 && high - low > 1e-05; step++) {
                    float mid = (low + high) / 2;
                    hsl[2] = mid;
                    if (colorFirst) {
                        first = ColorUtils2.hslToColor(hsl);
                    } else {
                        other = ColorUtils2.hslToColor(hsl);
                    }
                    // high keeps the bound that exceeded the ratio and is the value returned; from
                    // lightness 0.2 the first probe is 0.6. Fifteen halvings leave a gap near
                    // 3e-5, so the step limit usually ends the loop.
                    if (ColorUtils2.contrastRatio(first, other) > minContrast) {
                        high = mid;
                    } else {
                        low = mid;
                    }
                }
                hsl[2] = high;
                return ColorUtils2.hslToColor(hsl);
            }
        } else {
            int first;
            if (colorFirst) {
                first = color;
            } else {
                first = other;
            }
            if (!colorFirst) {
                other = color;
            }
            if (!(ColorUtils2.contrastRatio(first, other) >= minContrast)) {
                double[] lab = new double[3];
                ColorUtils2.colorToLab(colorFirst ? first : other, lab);
                double high = lab[0];
                double a = lab[1];
                double b = lab[2];
                double low = 0.0d;
                for (; step < 15 && high - low > 1e-05; step++) {
                    double mid = (low + high) / 2;
                    if (colorFirst) {
                        first = ColorUtils2.labToColor(mid, a, b);
                    } else {
                        other = ColorUtils2.labToColor(mid, a, b);
                    }
                    // Mirror of the HSL case downward: low starts at black (L 0) and keeps the
                    // brightest probe that exceeded the ratio, so from L 40 the first probe is 20.
                    if (ColorUtils2.contrastRatio(first, other) > minContrast) {
                        low = mid;
                    } else {
                        high = mid;
                    }
                }
                return ColorUtils2.labToColor(low, a, b);
            }
        }
        return color;
    }
}
