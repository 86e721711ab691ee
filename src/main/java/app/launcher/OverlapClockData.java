package app.launcher;

import dralalio.launcher.ataglance.AtAGlanceColorResolver;
import dralalio.launcher.ataglance.clock.HorizontalClockAlignment;

/**
 * The overlap clock's parsed at-a-glance style: font, text size, letter spacing, the cut-out
 * between the digits (textColor), whether a colon divides them and its spacing, the alignment, and
 * two optional colour overrides.
 */
public final class OverlapClockData extends StyleBase {
    public final TextStyleSpec textStyle;
    public final int textSize;
    public final float letterSpacing;
    public final int textColor;
    public final boolean useColonAsDivider;
    public final float colonSpacing;
    public final HorizontalClockAlignment horizontalAlignment;
    public final AtAGlanceColorResolver primaryColor;
    public final AtAGlanceColorResolver secondaryColor;

    public OverlapClockData(TextStyleSpec textStyle, int textSize, float letterSpacing, int textColor,
                            boolean useColonAsDivider, float colonSpacing, HorizontalClockAlignment horizontalAlignment,
                            AtAGlanceColorResolver primaryColor, AtAGlanceColorResolver secondaryColor) {
        this.textStyle = textStyle;
        this.textSize = textSize;
        this.letterSpacing = letterSpacing;
        this.textColor = textColor;
        this.useColonAsDivider = useColonAsDivider;
        this.colonSpacing = colonSpacing;
        this.horizontalAlignment = horizontalAlignment;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }

    @Override
    public int kindCode() {
        return 71;
    }
}
