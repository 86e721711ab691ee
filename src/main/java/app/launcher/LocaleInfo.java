/*
 * Holds locale data that is computed lazily. computeLocale records the default locale as a
 * lowercase "language-country" tag and the current UTC offset in minutes. The getters call
 * checkInitialized before reading either field.
 */
package app.launcher;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class LocaleInfo extends LazyInitComponent {
    public String languageTag;
    public long timezoneOffsetMinutes;

    public LocaleInfo(ComponentHost source) {
        super(source);
    }

    @Override
    public final boolean computeLocale() {
        Calendar now = Calendar.getInstance();
        // The zone offset and the daylight-saving offset are both in milliseconds, so 3600000 +
        // 3600000 becomes 120 minutes.
        timezoneOffsetMinutes = TimeUnit.MINUTES.convert(
                now.get(Calendar.ZONE_OFFSET) + now.get(Calendar.DST_OFFSET),
                TimeUnit.MILLISECONDS);
        Locale defaultLocale = Locale.getDefault();
        String language = defaultLocale.getLanguage().toLowerCase(Locale.ENGLISH);
        String country = defaultLocale.getCountry().toLowerCase(Locale.ENGLISH);
        // For example, language "EN" and country "US" give "en-us". An empty country still leaves
        // the trailing dash, giving "en-".
        languageTag = new StringBuilder(0
                + String.valueOf(language).length() + 1 + String.valueOf(country).length())
                .append(language).append("-").append(country).toString();
        return false;
    }

    public final String getLanguageTag() {
        checkInitialized();
        return languageTag;
    }

    public final long getTimezoneOffsetMinutes() {
        checkInitialized();
        return timezoneOffsetMinutes;
    }
}
