package app.launcher;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.Calendar;

import dralalio.launcher.R;
import dralalio.launcher.backend.weather.model.DailyWeatherDataPoint;

/**
 * The heading of a day in the agenda, listed at the time given (its events follow it): "Today",
 * "Tomorrow", else the weekday and date. Headings of the same day are equal, so a day is headed
 * once; the day's weather point, when there is one, is kept with it.
 */
public final class DayPointItem extends ListItem2 {
    public final BaseTileAdapter adapter;
    public final long timeMillis;
    public final long dayStartMillis;
    public final DailyWeatherDataPoint weather;
    /** The start of the day it was made on: after midnight its label (Today, Tomorrow) is another, so it is bound again. */
    public final long todayStartMillis;
    /** The device's zone it was made in, whose date it reads: another zone's midnight may be the same moment (a day off, across the date line). */
    public final String zoneId = java.util.TimeZone.getDefault().getID();

    public DayPointItem(BaseTileAdapter adapter, long timeMillis, DailyWeatherDataPoint weather) {
        super(timeMillis, 1);
        this.adapter = adapter;
        this.timeMillis = timeMillis;
        this.weather = weather;
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(timeMillis);
        ParcelWriter.truncateToDay(day);
        this.dayStartMillis = day.getTimeInMillis();
        day.setTimeInMillis(System.currentTimeMillis());
        ParcelWriter.truncateToDay(day);
        this.todayStartMillis = day.getTimeInMillis();
    }

    /** The heading's text. */
    public CharSequence label(Context context) {
        Calendar today = Calendar.getInstance();
        ParcelWriter.truncateToDay(today);
        long days = Math.round((this.dayStartMillis - today.getTimeInMillis()) / (double) DateUtils.DAY_IN_MILLIS);
        if (days == 0 || days == 1) {
            return DateUtils.getRelativeTimeSpanString(this.dayStartMillis, today.getTimeInMillis(), DateUtils.DAY_IN_MILLIS);
        }
        return DateUtils.formatDateTime(context, this.dayStartMillis, DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.calendar_tile_header;
    }

    @Override
    public boolean isSameItem(Object other) {
        return equals(other);
    }

    @Override
    public boolean isSameContent(Object other) {
        return equals(other) && ((DayPointItem) other).todayStartMillis == this.todayStartMillis && ((DayPointItem) other).zoneId.equals(this.zoneId);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DayPointItem && ((DayPointItem) other).dayStartMillis == this.dayStartMillis;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.dayStartMillis);
    }
}
