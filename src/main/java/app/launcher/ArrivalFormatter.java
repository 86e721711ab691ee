package app.launcher;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.format.DateFormat;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Formats the clock's texts as the device shows them: the time of day in 12- or 24-hour format
 * and the date. It keeps the texts of the current minute (timeText, and the date line in
 * weatherText), refreshed on every tick of the clock it is given; permissionsHolder's
 * listeners (Action.perform) are told after each refresh.
 * It is the app's TimeFormatter and PermissionChecker (SetupFunction 8 binds it as both): the components
 * that resolve either (CalendarWidget, BatchNotificationManager, UsageBreakerNotifier) use it as this formatter.
 */
public class ArrivalFormatter extends TimeFormatter implements Action, PermissionChecker {
    public final AppConfigProvider clock;
    public final CallbackList permissionsHolder = new CallbackList();
    /** The date format of the clock line, e.g. "Mon, Aug 30". */
    public DateTimeFormatter provider;
    public DateTimeFormatter formatter;
    public boolean widgetEnabled;
    public String timeText;
    public String weatherText;

    public ArrivalFormatter(Context context, AppConfigProvider clock) {
        super(context);
        this.clock = clock;
        refresh();
        clock.timeListeners.addListener(this);
    }

    /** The time of day, "14:05" in 24-hour format or "2:05 PM" otherwise, in the locale's order ("오후 2:05"). */
    public final String formatTime(LocalDateTime time) {
        String pattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), this.widgetEnabled ? "Hm" : "hm");
        return DateTimeFormatter.ofPattern(pattern, Locale.getDefault()).format(time);
    }

    /** The time of day of an instant in milliseconds. */
    public final String format(long timeMillis) {
        return formatTime(LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(timeMillis), ZoneId.systemDefault()));
    }

    /** The date line of a day, "Mon, Aug 30", in the device's language as it is now (provider has the one of the last refresh). */
    public final String formatDate(LocalDate date) {
        return dateFormat().format(date);
    }

    /** The format of the date line in the device's language as it is now. */
    private static DateTimeFormatter dateFormat() {
        Locale locale = Locale.getDefault();
        return DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(locale, "EEEMMMd"), locale);
    }

    /** Reads the device's settings again and rebuilds the texts of the current minute. */
    public final void refresh() {
        this.widgetEnabled = DateFormat.is24HourFormat(this.context);
        this.provider = dateFormat();
        this.formatter = this.provider;
        LocalDateTime now = this.clock.now;
        this.timeText = formatTime(now);
        this.weatherText = this.provider.format(now.toLocalDate());
    }

    @Override
    public void perform() {
        refresh();
        ArrayList items = this.permissionsHolder.items;
        for (int i = items.size() - 1; i >= 0; i--) {
            ((Action) items.get(i)).perform();
        }
    }

    /** Whether the app holds {@code permission}, as the platform answers for this formatter's context. */
    @Override
    public boolean isGranted(String permission) {
        return this.context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
