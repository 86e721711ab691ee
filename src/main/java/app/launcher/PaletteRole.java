package app.launcher;

/**
 * The at-a-glance colour palettes of the current theme (ColorContext was its other name): a
 * palette colour of a clock style picks one of these four, then one swatch in it.
 */
public final class PaletteRole {
    public final ColorPalette3 materialLight;
    public final ColorPalette3 materialVivid;
    public final ColorPalette3 bright;
    public final ColorPalette3 outlineChroma;

    public PaletteRole(ColorPalette3 materialLight, ColorPalette3 materialVivid, ColorPalette3 bright, ColorPalette3 outlineChroma) {
        this.materialLight = materialLight;
        this.materialVivid = materialVivid;
        this.bright = bright;
        this.outlineChroma = outlineChroma;
    }
}
