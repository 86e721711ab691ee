/*
 * Picks a color for a fixed base color by building a candidate against white text (-1) and one
 * against black text (-16777216), then preferring the one that passes its contrast test. The
 * choice is cached on first request.
 */
package app.launcher;

public final class ContrastColorPicker {
    public static final ContrastColorPickerCompanion Companion;
    public final int baseColor;
    public int cachedColor;
    public boolean colorComputed;

    static {
        Companion = new ContrastColorPickerCompanion();
    }

    public ContrastColorPicker(final int baseColor) {
        this.baseColor = baseColor;
    }

    public final ColorCandidate computeCandidate(final boolean lightText) {
        int textColor;
        if (lightText) {
            textColor = -1;
        }
        else {
            textColor = -16777216;
        }
        final int baseColor = this.baseColor;
        final double contrastRatio = ColorUtils2.contrastRatio(textColor, baseColor);
        int colorAtContrast = ColorUtils2.colorAtContrast(7.0f, textColor, baseColor);
        int colorAtContrast2 = ColorUtils2.colorAtContrast(4.5f, textColor, baseColor);
        // A -1 result from colorAtContrast is replaced with 255 before blending.
        if (colorAtContrast == -1) {
            colorAtContrast = 255;
        }
        final boolean accessible;
        // With no 4.5 result, the candidate still counts as accessible when the plain contrast
        // ratio is at least 3.0.
        if (colorAtContrast2 == -1) {
            accessible = !(contrastRatio < 3.0);
            colorAtContrast2 = 255;
        }
        else {
            accessible = true;
        }
        return new ColorCandidate(ColorUtils2.blendColors(textColor, colorAtContrast2), ColorUtils2.blendColors(textColor, colorAtContrast), lightText, contrastRatio, accessible);
    }

    public final int getBestColor() {
        // baseColor is final, so the cached value never needs invalidating.
        if (!this.colorComputed) {
            ColorCandidate computeCandidate = this.computeCandidate(true);
            if (!computeCandidate.meetsContrast) {
                final ColorCandidate computeCandidate2 = this.computeCandidate(false);
                // Dark wins if it passes or if light has lower contrast; for example, light 2.0
                // and dark 2.5, both failing, selects dark.
                if (computeCandidate2.meetsContrast || !(computeCandidate.contrast >= computeCandidate2.contrast)) {
                    computeCandidate = computeCandidate2;
                }
            }
            this.cachedColor = computeCandidate.color;
            this.colorComputed = true;
        }
        return this.cachedColor;
    }
}
