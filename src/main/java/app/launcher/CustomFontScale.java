/*
 * Immutable value holding three float scale factors, for running text, the alphabet and the clock.
 * Equality, hashing and the string form all cover the three fields, so two instances with the same
 * numbers are interchangeable.
 */
package app.launcher;

public final class CustomFontScale {

    public static final FontScaleCalculator Companion = new FontScaleCalculator();

    public final float scale;
    public final float alphabetScale;
    public final float clockScale;

    public CustomFontScale(float scale, float alphabetScale, float clockScale) {
        this.scale = scale;
        this.alphabetScale = alphabetScale;
        this.clockScale = clockScale;
    }

    /** The scale of running text (FontManager reads it under this name). */
    public float getFontScale() {
        return this.scale;
    }

    public String toString() {
        return "CustomFontScale(scale=" + this.scale + ", alphabetScale=" + this.alphabetScale + ", clockScale=" + this.clockScale + ')';
    }

    public int hashCode() {
        // The hash starts from the bits of scale times 31, mixes in alphabetScale through
        // HashUtil.combineFloat, then adds the raw bits of clockScale.
        int hash = Float.floatToIntBits(this.scale) * 31;
        hash = HashUtil.combineFloat(this.alphabetScale, hash, 31);
        return Float.floatToIntBits(this.clockScale) + hash;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CustomFontScale)) return false;
        CustomFontScale customFontScale = (CustomFontScale) obj;
        // Float.compare treats NaN as equal to itself and tells 0.0 from -0.0, the same way
        // floatToIntBits does in hashCode, so equal objects always hash alike.
        if (Float.compare(this.scale, customFontScale.scale) != 0) return false;
        if (Float.compare(this.alphabetScale, customFontScale.alphabetScale) != 0) return false;
        if (Float.compare(this.clockScale, customFontScale.clockScale) != 0) return false;
        return true;
    }
}
