package app.launcher;

/**
 * Makes the at-a-glance palettes (PaletteRole) of a base colour: four palettes (material light,
 * material vivid, bright, outline chroma) of four swatches each, taken at the base colour's hue
 * (Oklch, as the Anycons palettes are) with a lightness and chroma per swatch; a gray base keeps
 * its own chroma, so grays stay gray.
 */
public final class PaletteRoleFactory {
    private PaletteRoleFactory() {
    }

    /** The palettes of the given opaque base colour (ARGB). */
    public static PaletteRole create(int baseColor) {
        PolarColor base = PolarColor.fromArgb(baseColor);
        return new PaletteRole(
                palette(base, 0.40, 0.10, 0.70, 0.12, 0.85, 0.05),
                palette(base, 0.35, 0.15, 0.65, 0.20, 0.80, 0.08),
                palette(base, 0.50, 0.20, 0.80, 0.25, 0.90, 0.10),
                palette(base, 0.45, base.chroma, 0.70, base.chroma, 0.85, base.chroma / 2));
    }

    // Stroke, vivid and muted at the given lightness and chroma; off-white is near white, slightly tinted.
    private static ColorPalette3 palette(PolarColor base, double strokeL, double strokeC, double vividL, double vividC,
            double mutedL, double mutedC) {
        return new ColorPalette3(tone(base, strokeL, strokeC), tone(base, vividL, vividC), tone(base, mutedL, mutedC),
                tone(base, 0.97, 0.02));
    }

    private static int tone(PolarColor base, double lightness, double chroma) {
        return new PolarColor(lightness, base.isNeutral() ? base.chroma : chroma, base.hue).toArgb();
    }
}
