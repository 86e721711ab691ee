package app.launcher;

/**
 * A colour in Oklab: lightness ({@link #space}) and the two opponent axes a ({@link #x}) and b
 * ({@link #y}). Gradients blend here, so their middle keeps an even perceived lightness.
 */
public final class CartesianVector {
    public final double space;
    public final double x;
    public final double y;

    public CartesianVector(double space, double x, double y) {
        this.space = space;
        this.x = x;
        this.y = y;
    }

    /** The colour the given fraction of the way from this one to the other. */
    public CartesianVector interpolate(CartesianVector other, double fraction) {
        return new CartesianVector(
                space + (other.space - space) * fraction,
                x + (other.x - x) * fraction,
                y + (other.y - y) * fraction);
    }

    /** An sRGB colour (alpha dropped) in Oklab. */
    public static CartesianVector fromArgb(int color) {
        double r = linear(((color >> 16) & 0xFF) / 255.0);
        double g = linear(((color >> 8) & 0xFF) / 255.0);
        double b = linear((color & 0xFF) / 255.0);
        double l = Math.cbrt(0.4122214708 * r + 0.5363325363 * g + 0.0514459929 * b);
        double m = Math.cbrt(0.2119034982 * r + 0.6806995451 * g + 0.1073969566 * b);
        double s = Math.cbrt(0.0883024619 * r + 0.2817188376 * g + 0.6299787005 * b);
        return new CartesianVector(
                0.2104542553 * l + 0.7936177850 * m - 0.0040720468 * s,
                1.9779984951 * l - 2.4285922050 * m + 0.4505937099 * s,
                0.0259040371 * l + 0.7827717662 * m - 0.8086757660 * s);
    }

    /** The opaque sRGB colour nearest to this one. */
    public int toArgb() {
        double l = cube(space + 0.3963377774 * x + 0.2158037573 * y);
        double m = cube(space - 0.1055613458 * x - 0.0638541728 * y);
        double s = cube(space - 0.0894841775 * x - 1.2914855480 * y);
        int r = channel(4.0767416621 * l - 3.3077115913 * m + 0.2309699292 * s);
        int g = channel(-1.2684380046 * l + 2.6097574011 * m - 0.3413193965 * s);
        int b = channel(-0.0041960863 * l - 0.7034186147 * m + 1.7076147010 * s);
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    private static double linear(double c) {
        return c <= 0.04045 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }

    private static double cube(double v) {
        return v * v * v;
    }

    private static int channel(double linear) {
        double c = linear <= 0.0031308 ? 12.92 * linear : 1.055 * Math.pow(linear, 1 / 2.4) - 0.055;
        return (int) Math.round(Math.max(0.0, Math.min(1.0, c)) * 255.0);
    }
}
