package app.launcher;

import dralalio.launcher.ataglance.AtAGlanceColorResolver;
import dralalio.launcher.ataglance.clock.VerticalClockView;

/**
 * The vertical clock's parsed at-a-glance style: font, text size, gap between the rows, horizontal
 * and bottom padding (all dp), the digits' colour pattern and two optional colour overrides.
 */
public final class AtAGlanceState extends StyleBase {
    public final TextStyleSpec typeface;
    public final int textSize;
    public final int verticalGap;
    public final int horizontalPadding;
    public final int verticalPadding;
    public final VerticalClockView.ColorPattern colorPattern;
    public final AtAGlanceColorResolver primaryColor;
    public final AtAGlanceColorResolver secondaryColor;

    public AtAGlanceState(TextStyleSpec typeface, int textSize, int verticalGap, int horizontalPadding, int verticalPadding,
                          VerticalClockView.ColorPattern colorPattern, AtAGlanceColorResolver primaryColor,
                          AtAGlanceColorResolver secondaryColor) {
        this.typeface = typeface;
        this.textSize = textSize;
        this.verticalGap = verticalGap;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.colorPattern = colorPattern;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }

    @Override
    public int kindCode() {
        return 74;
    }
}
