package app.launcher;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Context lookups: colour resources, system services, and the ISO date text cleanup before
 * parsing.
 */
public final class ColorResolver {
    private ColorResolver() {
    }

    /** A colour resource for the context's theme. */
    public static int resolveColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }

    /** The system service of the given class, or null where the platform has none. */
    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return ContextCompat.getSystemService(context, serviceClass);
    }

    /**
     * java.time rejects a year written with extra leading zeros ("+000002024-01-01"); drops them,
     * keeping four year digits, when the text after the year has {@code lengthAfterYear} chars.
     */
    public static String sanitize(String input, int lengthAfterYear) {
        if (input.isEmpty() || (input.charAt(0) != '+' && input.charAt(0) != '-')) {
            return input;
        }
        int yearEnd = input.length() - lengthAfterYear;
        if (yearEnd <= 1) {
            return input;
        }
        int start = 1;
        while (start < yearEnd - 4 && input.charAt(start) == '0') {
            start++;
        }
        if (start == 1) {
            return input;
        }
        String year = input.substring(start, yearEnd);
        // a year that fits in four digits is written without a sign
        String sign = year.length() > 4 ? input.substring(0, 1) : (input.charAt(0) == '-' ? "-" : "");
        return sign + year + input.substring(yearEnd);
    }
}
