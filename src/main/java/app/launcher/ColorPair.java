package app.launcher;

/**
 * The two colours of a badge or swatch: the tint of the drawable drawn on it and the colour it is
 * filled with. A tint of 0 leaves the drawable's own colours.
 */
public final class ColorPair {
    public final int tint;
    public final int tintColor;
    public final int background;
    public final int fillColor;

    public ColorPair(int tint, int background) {
        this.tint = tint;
        this.tintColor = tint;
        this.background = background;
        this.fillColor = background;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorPair && ((ColorPair) other).tint == tint && ((ColorPair) other).background == background;
    }

    @Override
    public int hashCode() {
        return tint * 31 + background;
    }

    @Override
    public String toString() {
        return "ColorPair(tint=" + tint + ", background=" + background + ")";
    }
}
