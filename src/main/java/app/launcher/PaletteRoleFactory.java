package app.launcher;

/**
 * Makes the at-a-glance palettes (PaletteRole) of a base colour: four palettes (material light,
 * material vivid, bright, outline chroma) of four swatches each. The tones and chromas of those
 * sixteen swatches stand nowhere in these sources, so create throws naming itself.
 */
public final class PaletteRoleFactory {
    private PaletteRoleFactory() {
    }

    /** The palettes of the given opaque base colour (ARGB). */
    public static PaletteRole create(int baseColor) {
        throw new UnsupportedOperationException("The at-a-glance palette tones (PaletteRoleFactory.create) are not in these sources");
    }
}
