/*
 * Immutable labelled record pairing a light and a dark color reference with an index, a kind and a
 * label, each kept exactly as passed to the constructor.
 */
package app.launcher;

public final class ColorEntry implements Labelled {
    public final ColorRef darkColor;
    public final int index;
    public final int kind;
    public final String label;
    public final ColorRef lightColor;

    public ColorEntry(ColorRef lightColor, ColorRef darkColor, int index, int kind, String label) {
        this.lightColor = lightColor;
        this.darkColor = darkColor;
        this.index = index;
        this.kind = kind;
        this.label = label;
    }
}
