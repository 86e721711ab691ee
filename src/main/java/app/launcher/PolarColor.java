package app.launcher;

/** A colour in Oklch: lightness ({@link #space}), chroma and hue in degrees. */
public final class PolarColor {
    public final double space;
    public final double chroma;
    public final double hue;

    public PolarColor(double space, double chroma, double hue) {
        this.space = space;
        this.chroma = chroma;
        this.hue = hue;
    }

    /** The opaque sRGB colour nearest to this one. */
    public int toArgb() {
        double radians = Math.toRadians(hue);
        return new CartesianVector(space, chroma * Math.cos(radians), chroma * Math.sin(radians)).toArgb();
    }
}
