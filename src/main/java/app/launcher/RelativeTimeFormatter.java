/*
 * Turns a fixed reference time into short relative wording, past or future, such as now, minutes,
 * hours, today, tomorrow, days or years, and caches it. getRelativeText recomputes only once the
 * clock passes nextUpdateTime; each branch sets that field to the moment its wording would next
 * change, so calls in between return the cached text. Calendar-day wording uses the default time
 * zone.
 */
package app.launcher;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.Time;

import dralalio.launcher.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

public final class RelativeTimeFormatter {
    public static final TimeFormatCompanion Companion = new TimeFormatCompanion();
    public final Context context;
    public CharSequence cachedText;
    public final boolean showClockTime;
    public final boolean showDayNames;
    public final long referenceTime;
    /**
     * Starts at 0, so the first getRelativeText call always computes the text.
     */
    public long nextUpdateTime;

    public static DivisionResult divide(long dividend, long divisor) {
        // Splits dividend into whole divisor units, truncated toward zero, plus the leftover
        // milliseconds past the last whole unit. Example: divide(150000, 60000) gives 2.5, so
        // quotient 2 and remainder 30000.
        double quotient = dividend / (double) divisor;
        int integerPart = (int) quotient;
        return new DivisionResult(integerPart, (long) (((quotient) - integerPart) * divisor), false);
    }

    public final CharSequence getRelativeText() {
        long now = System.currentTimeMillis();
        if (now > this.nextUpdateTime) {
            long reference = this.referenceTime;
            // The distance is unsigned; isPast counts a reference equal to now as past.
            long distance = Math.abs(now - reference);
            boolean isPast = now >= reference;
            Context context = this.context;
            CharSequence string;
            // With day names on, anything under a day reads today, tomorrow or one day ago by
            // calendar date, and the text is refreshed at the next local midnight, when the date
            // changes.
            if (this.showDayNames && distance < 86400000) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(now);
                ParcelWriter.truncateToDay(calendar);
                calendar.add(6, 1);
                this.nextUpdateTime = calendar.getTimeInMillis();
                Companion.getClass();
                Calendar nowCalendar = Calendar.getInstance();
                Calendar referenceCalendar = Calendar.getInstance();
                nowCalendar.setTimeInMillis(now);
                referenceCalendar.setTimeInMillis(reference);
                // Calendar field 6 is day of year and 1 is year, so both must match for the same
                // date.
                if (nowCalendar.get(6) == referenceCalendar.get(6) && nowCalendar.get(1) == referenceCalendar.get(1)) {
                    string = context.getString(R.string.time_today);
                } else if (!isPast) {
                    string = context.getString(R.string.time_tomorrow);
                } else {
                    string = String.format(context.getResources().getQuantityString(R.plurals.duration_days_shortest, 1), Arrays.copyOf(new Object[]{1}, 1));
                }
            } else if (distance < 60000) {
                DivisionResult minuteResult = divide(distance, 60000L);
                this.nextUpdateTime = now + minuteResult.remainder;
                // A past time's distance grows: its wording turns when the rest of the unit (not the part gone) has passed.
                if (isPast) this.nextUpdateTime = now + 60000L - minuteResult.remainder;
                string = context.getResources().getString(R.string.now_string_shortest);
            } else if (distance < 3600000) {
                // Example: 130000 ms gives 2 minutes, remainder 10000; a future time is rechecked
                // after 10000 ms, just past which 1 minute shows, a past time after 50000 ms, when
                // 3 minutes is reached.
                DivisionResult minuteResult = divide(distance, 60000L);
                int minutes = minuteResult.quotient;
                this.nextUpdateTime = now + minuteResult.remainder;
                if (isPast) this.nextUpdateTime = now + 60000L - minuteResult.remainder;
                string = String.format(context.getResources().getQuantityString(isPast ? R.plurals.duration_minutes_shortest : R.plurals.duration_minutes_shortest_future, minutes), Arrays.copyOf(new Object[]{Integer.valueOf(minutes)}, 1));
            } else if (distance < 86400000) {
                DivisionResult hourResult = divide(distance, 3600000L);
                int hours = hourResult.quotient;
                this.nextUpdateTime = now + hourResult.remainder;
                if (isPast) this.nextUpdateTime = now + 3600000L - hourResult.remainder;
                // A future time under a day can show the reference's clock time instead, in
                // 24-hour or 12-hour form per the device setting; the hourly update times still
                // apply.
                if (this.showClockTime && !isPast) {
                    string = DateFormat.format(DateFormat.is24HourFormat(context) ? "HH:mm" : "h:mm a", reference);
                } else {
                    string = String.format(context.getResources().getQuantityString(isPast ? R.plurals.duration_hours_shortest : R.plurals.duration_hours_shortest_future, hours), Arrays.copyOf(new Object[]{Integer.valueOf(hours)}, 1));
                }
            } else {
                // 31449600000 ms is 364 days, the cutoff between day and year wording.
                if (distance < 31449600000L) {
                    TimeZone timeZone = TimeZone.getDefault();
                    Companion.getClass();
                    long referenceOffset = timeZone.getOffset(reference) / 1000L;
                    // Whole calendar days between now and the reference time, at least one
                    int days = Math.max(Math.abs(Time.getJulianDay(now, timeZone.getOffset(now) / 1000L) - Time.getJulianDay(reference, referenceOffset)), 1);
                    double dayMillis = 86400000L;
                    this.nextUpdateTime = now + (long) ((distance / dayMillis - days) * dayMillis);
                    // The count is of calendar days, which turn at local midnight: the wording is looked at again there at the latest.
                    Calendar midnight = Calendar.getInstance();
                    ParcelWriter.truncateToDay(midnight);
                    midnight.add(6, 1);
                    this.nextUpdateTime = Math.min(this.nextUpdateTime, midnight.getTimeInMillis());
                    // One calendar day ahead reads tomorrow rather than a one-day count.
                    if (days == 1 && !isPast) {
                        string = context.getString(R.string.time_tomorrow);
                    } else {
                        string = String.format(context.getResources().getQuantityString(isPast ? R.plurals.duration_days_shortest : R.plurals.duration_days_shortest_future, days), Arrays.copyOf(new Object[]{Integer.valueOf(days)}, 1));
                    }
                } else {
                    // Years are counted in 364-day units; for example, a distance of 1.5 such
                    // units shows 1 year.
                    DivisionResult yearResult = divide(distance, 31449600000L);
                    int years = yearResult.quotient;
                    this.nextUpdateTime = now + yearResult.remainder;
                    if (isPast) this.nextUpdateTime = now + 31449600000L - yearResult.remainder;
                    string = String.format(context.getResources().getQuantityString(isPast ? R.plurals.duration_years_shortest : R.plurals.duration_years_shortest_future, years), Arrays.copyOf(new Object[]{Integer.valueOf(years)}, 1));
                }
            }
            this.cachedText = string;
        }
        return this.cachedText;
    }

    // Day names are shown unless bit 4 of flags is set
    public RelativeTimeFormatter(Context context, long referenceTime, int flags) {
        // This constructor always leaves showClockTime off.
        this(context, referenceTime, (flags & 4) == 0, false);
    }

    public RelativeTimeFormatter(Context context, long referenceTime, boolean showDayNames, boolean showClockTime) {
        this.context = context;
        this.referenceTime = referenceTime;
        this.showDayNames = showDayNames;
        this.showClockTime = showClockTime;
        this.cachedText = "";
    }
}
