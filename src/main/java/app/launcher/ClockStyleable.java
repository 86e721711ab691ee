package app.launcher;

import dralalio.launcher.R;

/**
 * The attribute sets the at-a-glance clock views read from their layout, one array a view, in the
 * index order the views read them (ids ascending, as obtainStyledAttributes needs them).
 */
public final class ClockStyleable {
    private ClockStyleable() {
    }

    /** AnalogClockView: border width, face, numbers and hands colours, date size, hands width, numbers size, tick width. */
    public static final int[] ANALOG_CLOCK_VIEW = {
            R.attr.analogClockBorderWidth, R.attr.analogClockFaceColor, R.attr.analogClockNumbersColor,
            R.attr.analogClockHandsColor, R.attr.analogClockDateTextSize, R.attr.analogClockHandsWidth,
            R.attr.analogClockNumbersTextSize, R.attr.analogClockTickWidth};

    /** HorizontalClockView: gap, hours colour and size, minutes colour and size, vertical offset. */
    public static final int[] HorizontalClockView = {
            R.attr.horizontalClockGap, R.attr.horizontalClockHoursColor, R.attr.horizontalClockHoursTextSize,
            R.attr.horizontalClockMinutesColor, R.attr.horizontalClockMinutesTextSize,
            R.attr.horizontalClockVerticalOffset};

    /** MinimalistTextClockView: background text size, inner text vertical padding, inner text size, text colour. */
    public static final int[] styleable = {
            R.attr.minimalistClockBackgroundTextSize, R.attr.minimalistClockInnerTextPaddingVertical,
            R.attr.minimalistClockInnerTextSize, R.attr.minimalistClockTextColor};

    /** OverlapClockView: cutout width, primary and secondary colours, text size. */
    public static final int[] OverlapClock = {
            R.attr.overlapClockCutoutWidth, R.attr.overlapClockPrimaryColor, R.attr.overlapClockSecondaryColor,
            R.attr.overlapClockTextSize};

    /** VerticalClockView: colours and spacing, then text size (4) and vertical gap (5). */
    public static final int[] ATTRS = {
            R.attr.verticalClockPrimaryColor, R.attr.verticalClockSecondaryColor, R.attr.verticalClockLetterSpacing,
            R.attr.verticalClockLineSpacing, R.attr.verticalClockTextSize, R.attr.verticalClockVerticalGap};
}
