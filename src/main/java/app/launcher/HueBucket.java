package app.launcher;

/** A named hue (degrees) the theme colour picker offers a helper swatch for. */
public final class HueBucket {
    public final double hue;
    public final String name;

    public HueBucket(double hue, String name) {
        this.hue = hue;
        this.name = name;
    }
}
