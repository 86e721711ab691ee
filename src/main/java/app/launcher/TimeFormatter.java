package app.launcher;

import android.content.Context;
import android.text.format.DateFormat;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * The clock time of an instant as the device shows it: "14:05" with the 24-hour setting on,
 * "2:05 PM" without, in the locale's order ("오후 2:05"), as the clock's ArrivalFormatter.
 * The app's one instance is the clock's ArrivalFormatter (bound as TimeFormatter and PermissionChecker
 * by SetupFunction 8; CalendarWidget's factory resolves TimeFormatter and casts it to ArrivalFormatter).
 */
public class TimeFormatter {
    public final Context context;

    public TimeFormatter(Context context) {
        this.context = context;
    }

    public final String formatTime(long timeMillis) {
        return DateFormat.format(DateFormat.getBestDateTimePattern(Locale.getDefault(), DateFormat.is24HourFormat(this.context) ? "Hm" : "hm"), timeMillis).toString();
    }

    /** The time of day of a date and time, in the same patterns as {@link #formatTime(long)}. */
    public String formatTime(LocalDateTime time) {
        String pattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), DateFormat.is24HourFormat(this.context) ? "Hm" : "hm");
        return DateTimeFormatter.ofPattern(pattern, Locale.getDefault()).format(time);
    }
}
