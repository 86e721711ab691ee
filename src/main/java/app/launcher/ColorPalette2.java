/*
 * Defines six shared palettes, each made of three-slot hue, saturation and lightness arrays. Every
 * palette starts from the constructor's defaults and is then patched slot by slot in the static
 * initializer. No palette changes lightness, so all six keep the default lightness values.
 */
package app.launcher;

public final class ColorPalette2 {
    public static final ColorPalette2 INSTANCE;
    public static final ColorPalette2 LIGHT;
    public static final ColorPalette2 DARK;
    public static final ColorPalette2 PRIMARY;
    public static final ColorPalette2 ACCENT;
    public static final ColorPalette2 MUTED;
    public final float[] hue;
    public final float[] saturation;
    public final float[] lightness;

    /**
     * Defaults are hue and saturation 0.0, 0.5, 1.0 and lightness 0.24, 0.52, 0.24; the arrays are
     * final but their contents stay writable, and the static block relies on that.
     */
    public ColorPalette2() {
        hue = new float[3];
        saturation = new float[3];
        lightness = new float[3];

        hue[0] = 0.0f;
        hue[1] = 0.5f;
        hue[2] = 1.0f;

        saturation[0] = 0.0f;
        saturation[1] = 0.5f;
        saturation[2] = 1.0f;

        lightness[0] = 0.24f;
        lightness[1] = 0.52f;
        lightness[2] = 0.24f;
    }

    static {
        // The first three palettes set hue slots 0 and 1 to 0.35 and 1.0 and keep hue slot 2 at
        // 1.0; the last three set hue slots 1 and 2 to 0.3 and 0.4 and keep slot 0 at 0.0.
        final ColorPalette2 colorPalette2 = new ColorPalette2();
        INSTANCE = colorPalette2;
        ColorPalette2.INSTANCE.saturation[0] = 0.55f;
        ColorPalette2.INSTANCE.saturation[1] = 0.74f;
        ColorPalette2.INSTANCE.hue[0] = 0.35f;
        ColorPalette2.INSTANCE.hue[1] = 1.0f;
        final ColorPalette2 colorPalette3 = new ColorPalette2();
        LIGHT = colorPalette3;
        ColorPalette2.LIGHT.saturation[0] = 0.3f;
        ColorPalette2.LIGHT.saturation[1] = 0.5f;
        ColorPalette2.LIGHT.saturation[2] = 0.7f;
        ColorPalette2.LIGHT.hue[0] = 0.35f;
        ColorPalette2.LIGHT.hue[1] = 1.0f;
        final ColorPalette2 colorPalette4 = new ColorPalette2();
        DARK = colorPalette4;
        // Saturation slot 0 keeps its default here, so DARK ends as hue 0.35, 1.0, 1.0, saturation
        // 0.0, 0.26, 0.45 and lightness 0.24, 0.52, 0.24; MUTED gets the same saturation values.
        ColorPalette2.DARK.saturation[1] = 0.26f;
        ColorPalette2.DARK.saturation[2] = 0.45f;
        ColorPalette2.DARK.hue[0] = 0.35f;
        ColorPalette2.DARK.hue[1] = 1.0f;
        final ColorPalette2 colorPalette5 = new ColorPalette2();
        PRIMARY = colorPalette5;
        ColorPalette2.PRIMARY.saturation[0] = 0.55f;
        ColorPalette2.PRIMARY.saturation[1] = 0.74f;
        ColorPalette2.PRIMARY.hue[1] = 0.3f;
        ColorPalette2.PRIMARY.hue[2] = 0.4f;
        final ColorPalette2 colorPalette6 = new ColorPalette2();
        ACCENT = colorPalette6;
        ColorPalette2.ACCENT.saturation[0] = 0.3f;
        ColorPalette2.ACCENT.saturation[1] = 0.5f;
        ColorPalette2.ACCENT.saturation[2] = 0.7f;
        ColorPalette2.ACCENT.hue[1] = 0.3f;
        ColorPalette2.ACCENT.hue[2] = 0.4f;
        final ColorPalette2 colorPalette7 = new ColorPalette2();
        MUTED = colorPalette7;
        ColorPalette2.MUTED.saturation[1] = 0.26f;
        ColorPalette2.MUTED.saturation[2] = 0.45f;
        ColorPalette2.MUTED.hue[1] = 0.3f;
        ColorPalette2.MUTED.hue[2] = 0.4f;
    }
}
