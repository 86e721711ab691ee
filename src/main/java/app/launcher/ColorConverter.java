package app.launcher;

/** An sRGB colour's OkLCH form (see ColorSpace). */
public final class ColorConverter {
    private ColorConverter() {
    }

    public static ColorSpace toHct(int color) {
        double r = toLinear((color >> 16) & 0xFF);
        double g = toLinear((color >> 8) & 0xFF);
        double b = toLinear(color & 0xFF);
        double l = Math.cbrt(0.4122214708 * r + 0.5363325363 * g + 0.0514459929 * b);
        double m = Math.cbrt(0.2119034982 * r + 0.6806995451 * g + 0.1073969566 * b);
        double s = Math.cbrt(0.0883024619 * r + 0.2817188376 * g + 0.6299787005 * b);
        double lightness = 0.2104542553 * l + 0.7936177850 * m - 0.0040720468 * s;
        double labA = 1.9779984951 * l - 2.4285922050 * m + 0.4505937099 * s;
        double labB = 0.0259040371 * l + 0.7827717662 * m - 0.8086757660 * s;
        double hue = Math.toDegrees(Math.atan2(labB, labA));
        return new ColorSpace(lightness, Math.hypot(labA, labB), hue < 0 ? hue + 360.0 : hue);
    }

    private static double toLinear(int channel) {
        double value = channel / 255.0;
        return value <= 0.04045 ? value / 12.92 : Math.pow((value + 0.055) / 1.055, 2.4);
    }
}
