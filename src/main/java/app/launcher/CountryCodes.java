package app.launcher;

import java.util.Arrays;
import java.util.Locale;

/**
 * Country codes as the launcher stores them: two-letter ISO 3166 codes.
 */
public final class CountryCodes {
    private CountryCodes() {
    }

    /** Refuses (IllegalArgumentException) a code that is not a known two-letter country code. */
    public static void validate(String code) {
        if (!Arrays.asList(Locale.getISOCountries()).contains(code.toUpperCase(Locale.ROOT))) {
            throw new IllegalArgumentException("Not a country code: " + code);
        }
    }
}
