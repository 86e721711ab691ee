package app.launcher;

/**
 * A colour in OkLCH: lightness 0..1, chroma and hue in degrees. toInt gives the sRGB colour,
 * each channel clipped to its range.
 */
public final class ColorSpace {
    public final double lightness;
    public final double chroma;
    public final double hue;

    public ColorSpace(double lightness, double chroma, double hue) {
        this.lightness = lightness;
        this.chroma = chroma;
        this.hue = hue;
    }

    /** A copy with the given values; bit 1 of keep keeps the lightness, 2 the chroma, 4 the hue. */
    public static ColorSpace copyOf(ColorSpace color, double lightness, double chroma, double hue, int keep) {
        return new ColorSpace((keep & 1) != 0 ? color.lightness : lightness,
                (keep & 2) != 0 ? color.chroma : chroma, (keep & 4) != 0 ? color.hue : hue);
    }

    public final int toInt() {
        double radians = Math.toRadians(hue);
        double a = chroma * Math.cos(radians);
        double b = chroma * Math.sin(radians);
        double l = cube(lightness + 0.3963377774 * a + 0.2158037573 * b);
        double m = cube(lightness - 0.1055613458 * a - 0.0638541728 * b);
        double s = cube(lightness - 0.0894841775 * a - 1.2914855480 * b);
        int red = toChannel(4.0767416621 * l - 3.3077115913 * m + 0.2309699292 * s);
        int green = toChannel(-1.2684380046 * l + 2.6097574011 * m - 0.3413193965 * s);
        int blue = toChannel(-0.0041960863 * l - 0.7034186147 * m + 1.7076147010 * s);
        return 0xFF000000 | (red << 16) | (green << 8) | blue;
    }

    private static double cube(double value) {
        return value * value * value;
    }

    private static int toChannel(double linear) {
        double value = linear <= 0.0031308 ? 12.92 * linear : 1.055 * Math.pow(linear, 1 / 2.4) - 0.055;
        return (int) Math.round(Math.max(0.0, Math.min(1.0, value)) * 255.0);
    }
}
