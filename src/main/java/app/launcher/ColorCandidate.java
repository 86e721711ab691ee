package app.launcher;

/**
 * One text colour choice on a base colour (see ContrastColorPicker): the text colour faded just
 * enough to reach 4.5:1 contrast, the one reaching 7:1, whether it is the light text, the
 * contrast of the full text colour, and whether that choice is accessible.
 */
public final class ColorCandidate {
    public final int color;
    public final int strongColor;
    public final boolean lightText;
    public final double contrast;
    public final boolean meetsContrast;

    public ColorCandidate(int color, int strongColor, boolean lightText, double contrast, boolean meetsContrast) {
        this.color = color;
        this.strongColor = strongColor;
        this.lightText = lightText;
        this.contrast = contrast;
        this.meetsContrast = meetsContrast;
    }
}
