package app.launcher;

import java.util.Locale;

/**
 * Colour questions of the views: light or dark, HSL parts, and the hex text of a colour.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** Whether a colour reads as light or dark, by its relative luminance. */
    public static final class Tone {
        public final double luminance;

        public Tone(double luminance) {
            this.luminance = luminance;
        }

        public boolean isLight() {
            return this.luminance > 0.5;
        }

        public boolean isDark() {
            return !isLight();
        }
    }

    /** Hue (0 to 360), saturation and lightness (0 to 1) of a colour. */
    public static final class Hsl {
        public final float hue;
        public final float saturation;
        public final float lightness;

        public Hsl(float hue, float saturation, float lightness) {
            this.hue = hue;
            this.saturation = saturation;
            this.lightness = lightness;
        }
    }

    /** The colour in Oklab, where the theme's gradients blend. */
    public static CartesianVector toVector(int color) {
        return CartesianVector.fromArgb(color);
    }

    public static Tone of(int color) {
        return new Tone(androidx.core.graphics.ColorUtils.calculateLuminance(color));
    }

    /**
     * The tone that contrasts with a colour: light for a dark colour, dark for a light one (the
     * horizontal and vertical clocks ask it whether their texts are dark, which casts no shadow).
     */
    public static Tone contrast(int color) {
        return new Tone(1 - androidx.core.graphics.ColorUtils.calculateLuminance(color));
    }

    public static Hsl getHsl(int color) {
        float[] hsl = new float[3];
        androidx.core.graphics.ColorUtils.colorToHSL(color, hsl);
        return new Hsl(hsl[0], hsl[1], hsl[2]);
    }

    /** "#AARRGGBB" with alpha, else "#RRGGBB". */
    public static String formatColor(int color, boolean withAlpha) {
        return withAlpha ? String.format(Locale.ROOT, "#%08X", color)
                : String.format(Locale.ROOT, "#%06X", color & 0xFFFFFF);
    }

    /**
     * The seed the theme palette is made from when the user set no colour: the wallpaper's main
     * colour, or the default indigo accent while the wallpaper gave none (0).
     */
    public static int seedColor(android.content.Context context, dralalio.launcher.theming.WallpaperColorPalette palette) {
        int primary = palette.primaryColor;
        return primary != 0 ? primary : androidx.core.content.ContextCompat.getColor(context, dralalio.launcher.R.color.accent1_0500_indigo);
    }
}
