package app.launcher;

/**
 * A row of RemoteFontMetadata: the scales measured for one remote font and variant.
 */
public final class FontScaleParams {
    public final String id;
    public final String variant;
    public final float scale;
    public final float alphabetScale;
    public final float clockScale;

    public FontScaleParams(String id, String variant, float scale, float alphabetScale, float clockScale) {
        this.id = id;
        this.variant = variant;
        this.scale = scale;
        this.alphabetScale = alphabetScale;
        this.clockScale = clockScale;
    }
}
