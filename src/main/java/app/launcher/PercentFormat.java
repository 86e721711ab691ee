package app.launcher;

import java.text.NumberFormat;

/** Formats a percentage (0..100) as a whole number in the device's locale, without the sign. */
public final class PercentFormat {
    private PercentFormat() {
    }

    public static String formatPercent(double percent) {
        return NumberFormat.getIntegerInstance().format(Math.round(percent));
    }
}
