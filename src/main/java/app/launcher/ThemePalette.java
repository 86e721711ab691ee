/*
 * Immutable value holding five colour strings, for text, ripple, shadow, background tint and icon
 * tint, whose equals and hashCode both compare every field null-safely.
 */
package app.launcher;

import java.util.Objects;

public final class ThemePalette {
    public final String textColor;

    public final String rippleColor;

    public final String shadowColor;

    public final String backgroundTint;

    public final String iconTint;

    public ThemePalette(
            final String textColor,
            final String rippleColor,
            final String shadowColor,
            final String backgroundTint,
            final String iconTint) {
        this.textColor = textColor;
        this.rippleColor = rippleColor;
        this.shadowColor = shadowColor;
        this.backgroundTint = backgroundTint;
        this.iconTint = iconTint;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two palettes are equal only when all five strings match through Objects.equals, so a
        // null field equals only another null field.
        return (obj instanceof ThemePalette) && Objects.equals(this.textColor, ((ThemePalette) obj).textColor) && Objects.equals(this.rippleColor, ((ThemePalette) obj).rippleColor) && Objects.equals(this.shadowColor, ((ThemePalette) obj).shadowColor) && Objects.equals(this.backgroundTint, ((ThemePalette) obj).backgroundTint) && Objects.equals(this.iconTint, ((ThemePalette) obj).iconTint);
    }

    @Override
    public final int hashCode() {
        String num = this.textColor;
        // The hash starts from 527, adds each field's hash (0 for null) and multiplies by 31
        // before the next field. With all five fields null the result is 527 × 31⁴ = 486695567.
        // Since it uses the same five fields as equals, equal palettes always hash alike.
        int hashCode = (527 + (num != null ? num.hashCode() : 0)) * 31;
        String num2 = this.rippleColor;
        int hashCode2 = (hashCode + (num2 != null ? num2.hashCode() : 0)) * 31;
        String num3 = this.shadowColor;
        int hashCode3 = (hashCode2 + (num3 != null ? num3.hashCode() : 0)) * 31;
        String num4 = this.backgroundTint;
        int hashCode4 = (hashCode3 + (num4 != null ? num4.hashCode() : 0)) * 31;
        String num5 = this.iconTint;
        return hashCode4 + (num5 != null ? num5.hashCode() : 0);
    }
}
