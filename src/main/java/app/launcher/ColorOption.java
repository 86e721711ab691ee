package app.launcher;

/** One swatch of the theme colour picker: the colour and the name read out for it. */
public final class ColorOption {
    public final String name;
    public final int color;

    public ColorOption(String name, int color) {
        this.name = name;
        this.color = color;
    }
}
