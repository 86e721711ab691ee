package app.launcher;

import kotlin.ranges.ClosedFloatingPointRange;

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

    /** An sRGB colour (alpha dropped) in Oklch. */
    public static PolarColor fromArgb(int color) {
        return PolarConverter.toPolar(CartesianVector.fromArgb(color));
    }

    /** So little chroma that the hue shows no more: a gray. */
    public boolean isNeutral() {
        return chroma < 0.02;
    }

    /** This hue and chroma over the given span of lightness (see {@link Span#lerp}). */
    public Span restrict(ClosedFloatingPointRange<Double> lightness) {
        return new Span(this, lightness.getStart(), lightness.getEndInclusive());
    }

    /** A colour's hue and chroma between two lightness values. */
    public static final class Span {
        public final PolarColor color;
        public final double from;
        public final double to;

        public Span(PolarColor color, double from, double to) {
            this.color = color;
            this.from = from;
            this.to = to;
        }

        /** The colour the given fraction of the way from the darker end to the lighter one. */
        public PolarColor lerp(double fraction) {
            return new PolarColor(from + (to - from) * fraction, color.chroma, color.hue);
        }
    }

    /** The opaque sRGB colour nearest to this one. */
    public int toArgb() {
        double radians = Math.toRadians(hue);
        return new CartesianVector(space, chroma * Math.cos(radians), chroma * Math.sin(radians)).toArgb();
    }
}
