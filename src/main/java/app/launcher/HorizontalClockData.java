package app.launcher;

import dralalio.launcher.ataglance.AtAGlanceColorResolver;

/**
 * The horizontal clock's parsed at-a-glance style: hours and minutes fonts and sizes (dp), the gap
 * between them and the minutes' vertical offset (dp), and two optional colour overrides.
 */
public final class HorizontalClockData extends StyleBase {
    public final TextStyleSpec hoursStyle;
    public final int hoursTextSize;
    public final AtAGlanceColorResolver primaryColor;
    public final TextStyleSpec minutesStyle;
    public final int minutesTextSize;
    public final AtAGlanceColorResolver secondaryColor;
    public final int horizontalGap;
    public final int verticalOffset;

    public HorizontalClockData(TextStyleSpec hoursStyle, int hoursTextSize, AtAGlanceColorResolver primaryColor,
                               TextStyleSpec minutesStyle, int minutesTextSize, AtAGlanceColorResolver secondaryColor,
                               int horizontalGap, int verticalOffset) {
        this.hoursStyle = hoursStyle;
        this.hoursTextSize = hoursTextSize;
        this.primaryColor = primaryColor;
        this.minutesStyle = minutesStyle;
        this.minutesTextSize = minutesTextSize;
        this.secondaryColor = secondaryColor;
        this.horizontalGap = horizontalGap;
        this.verticalOffset = verticalOffset;
    }

    @Override
    public int kindCode() {
        return 73;
    }
}
