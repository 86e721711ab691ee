/*
 * Immutable style settings for two text layers, a background text and an inner text, plus two
 * optional color overrides. Each layer has a font spec, a size in dp and a letter spacing. The
 * inner layer also has a dp range for the gap between segments and a vertical padding. Equality
 * and hashing cover all eleven fields. kindCode returns the constant 75 for every instance.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

public final class MinimalistTextStyle extends StyleBase {
    /**
     * hashCode calls this field's hashCode directly, unlike the color overrides, which it checks
     * for null.
     */
    public final TextStyleSpec backgroundTextFont;
    public final int backgroundTextSizeDp;
    public final float backgroundTextLetterSpacing;
    /**
     * Nullable. A null override counts as 0 in hashCode, and two nulls are equal.
     */
    public final dralalio.launcher.ataglance.AtAGlanceColorResolver backgroundTextColorOverride;
    public final TextStyleSpec innerTextFont;
    public final int innerTextSizeDp;
    public final float innerTextLetterSpacing;
    /**
     * Together with the max, these dp bounds are stored as given. The constructor does not check
     * that min is at most max.
     */
    public final int innerTextSegmentGapMinDp;
    public final int innerTextSegmentGapMaxDp;
    public final int innerTextVerticalPaddingDp;
    /**
     * Nullable, handled the same way as backgroundTextColorOverride in equals and hashCode.
     */
    public final dralalio.launcher.ataglance.AtAGlanceColorResolver baseColorOverride;

    public MinimalistTextStyle(
            TextStyleSpec backgroundTextFont,
            int backgroundTextSizeDp,
            float backgroundTextLetterSpacing,
            dralalio.launcher.ataglance.AtAGlanceColorResolver backgroundTextColorOverride,
            TextStyleSpec innerTextFont,
            int innerTextSizeDp,
            float innerTextLetterSpacing,
            int innerTextSegmentGapMinDp,
            int innerTextSegmentGapMaxDp,
            int innerTextVerticalPaddingDp,
            dralalio.launcher.ataglance.AtAGlanceColorResolver baseColorOverride
    ) {
        // Each argument is stored as given, with no conversion or validation.
        this.backgroundTextFont = backgroundTextFont;
        this.backgroundTextSizeDp = backgroundTextSizeDp;
        this.backgroundTextLetterSpacing = backgroundTextLetterSpacing;
        this.backgroundTextColorOverride = backgroundTextColorOverride;
        this.innerTextFont = innerTextFont;
        this.innerTextSizeDp = innerTextSizeDp;
        this.innerTextLetterSpacing = innerTextLetterSpacing;
        this.innerTextSegmentGapMinDp = innerTextSegmentGapMinDp;
        this.innerTextSegmentGapMaxDp = innerTextSegmentGapMaxDp;
        this.innerTextVerticalPaddingDp = innerTextVerticalPaddingDp;
        this.baseColorOverride = baseColorOverride;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MinimalistTextStyle)) return false;
        MinimalistTextStyle one = (MinimalistTextStyle) other;
        if (!Intrinsics.areEqual(backgroundTextFont, one.backgroundTextFont)) return false;
        if (backgroundTextSizeDp != one.backgroundTextSizeDp) return false;
        // Float.compare is used instead of == so that NaN equals NaN, while 0.0f and -0.0f count
        // as different. That matches how boxed floats hash.
        if (Float.compare(backgroundTextLetterSpacing, one.backgroundTextLetterSpacing) != 0)
            return false;
        // areEqual lets two null overrides match without calling equals on null.
        if (!Intrinsics.areEqual(backgroundTextColorOverride, one.backgroundTextColorOverride))
            return false;
        if (!Intrinsics.areEqual(innerTextFont, one.innerTextFont)) return false;
        if (innerTextSizeDp != one.innerTextSizeDp) return false;
        // Same Float.compare rule as the background spacing.
        if (Float.compare(innerTextLetterSpacing, one.innerTextLetterSpacing) != 0) return false;
        if (innerTextSegmentGapMinDp != one.innerTextSegmentGapMinDp) return false;
        if (innerTextSegmentGapMaxDp != one.innerTextSegmentGapMaxDp) return false;
        if (innerTextVerticalPaddingDp != one.innerTextVerticalPaddingDp) return false;
        if (!Intrinsics.areEqual(baseColorOverride, one.baseColorOverride)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order. Each float goes through HashCodeUtil.mixFloat
        // with the running result already multiplied by 31. Any field added to equals must be
        // added here as well.
        int result = backgroundTextFont.hashCode();
        result = (31 * result) + backgroundTextSizeDp;
        result = HashCodeUtil.mixFloat(backgroundTextLetterSpacing, 31 * result, 31);
        result = result + ((backgroundTextColorOverride == null) ? 0 :
                backgroundTextColorOverride.hashCode());
        result = (31 * result) + innerTextFont.hashCode();
        result = (31 * result) + innerTextSizeDp;
        result = HashCodeUtil.mixFloat(innerTextLetterSpacing, 31 * result, 31);
        result = result + innerTextSegmentGapMinDp;
        result = (31 * result) + innerTextSegmentGapMaxDp;
        result = (31 * result) + innerTextVerticalPaddingDp;
        // A null override adds 0 to the result.
        result = (31 * result) + ((baseColorOverride == null) ? 0 : baseColorOverride.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order so that two styles can be told apart in logs.
        return "MinimalistTextStyle("
                + "backgroundTextFont=" + backgroundTextFont + ", "
                + "backgroundTextSizeDp=" + backgroundTextSizeDp + ", "
                + "backgroundTextLetterSpacing=" + backgroundTextLetterSpacing + ", "
                + "backgroundTextColorOverride=" + backgroundTextColorOverride + ", "
                + "innerTextFont=" + innerTextFont + ", "
                + "innerTextSizeDp=" + innerTextSizeDp + ", "
                + "innerTextLetterSpacing=" + innerTextLetterSpacing + ", "
                + "innerTextSegmentGapMinDp=" + innerTextSegmentGapMinDp + ", "
                + "innerTextSegmentGapMaxDp=" + innerTextSegmentGapMaxDp + ", "
                + "innerTextVerticalPaddingDp=" + innerTextVerticalPaddingDp + ", "
                + "baseColorOverride=" + baseColorOverride
                + ")";
    }

    @Override
    public int kindCode() {
        // Fixed for this class and independent of field values.
        return 75;
    }
}
