package app.launcher;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Calendars of the month pages, all in UTC so that a day's time stamp is its midnight whatever
 * the device's zone.
 */
public final class CalendarUtil {

    private CalendarUtil() {
    }

    /** A new UTC calendar at the time of the given one, or cleared (the epoch) when it is null. */
    public static Calendar newCalendar(Calendar from) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        if (from == null) {
            calendar.clear();
        } else {
            calendar.setTimeInMillis(from.getTimeInMillis());
        }
        return calendar;
    }

    /** A UTC copy holding only the year, month and day of the given calendar (time of day zero). */
    public static Calendar normalizedCopy(Calendar calendar) {
        Calendar source = newCalendar(calendar);
        Calendar day = newCalendar(null);
        day.set(source.get(Calendar.YEAR), source.get(Calendar.MONTH), source.get(Calendar.DAY_OF_MONTH));
        return day;
    }
}
