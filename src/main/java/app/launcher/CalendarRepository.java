package app.launcher;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

/**
 * Reads the device's calendars and their upcoming events from the calendar provider (needs
 * READ_CALENDAR).
 */
public final class CalendarRepository {
    /** The columns read of each calendar. */
    public static final String[] PROJECTION = {
            CalendarContract.Calendars._ID,
            CalendarContract.Calendars.ACCOUNT_NAME,
            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
            CalendarContract.Calendars.CALENDAR_COLOR
    };

    private static final String[] EVENT_PROJECTION = {
            CalendarContract.Instances.EVENT_ID,
            CalendarContract.Instances.TITLE,
            CalendarContract.Instances.BEGIN,
            CalendarContract.Instances.END,
            CalendarContract.Instances.ALL_DAY,
            CalendarContract.Instances.CALENDAR_ID
    };

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    public final Context context;

    public CalendarRepository(Context context) {
        this.context = context;
    }

    /**
     * The events running between from and to (ms), in start order: only of the calendars in
     * calendarIds (all when empty), all-day ones only with allDay, at most max of them.
     */
    public final List<GlanceEvent> loadEvents(long from, long to, Set<String> calendarIds, boolean allDay, int max) {
        Uri.Builder builder = CalendarContract.Instances.CONTENT_URI.buildUpon();
        // All-day events are dated in UTC days: a day more each side finds those of the local days.
        ContentUris.appendId(builder, from - DAY_MILLIS);
        ContentUris.appendId(builder, to + DAY_MILLIS);
        ArrayList<GlanceEvent> events = new ArrayList<>();
        Cursor cursor = this.context.getContentResolver().query(builder.build(), EVENT_PROJECTION, null, null,
                CalendarContract.Instances.BEGIN + " ASC");
        if (cursor == null) {
            return events;
        }
        try {
            while (cursor.moveToNext()) {
                boolean eventAllDay = cursor.getInt(4) != 0;
                String calendarId = String.valueOf(cursor.getLong(5));
                if ((eventAllDay && !allDay) || (!calendarIds.isEmpty() && !calendarIds.contains(calendarId))) {
                    continue;
                }
                long begin = cursor.getLong(2);
                long end = cursor.getLong(3);
                if (eventAllDay) {
                    // The provider gives an all-day event's days from UTC midnight to UTC midnight:
                    // they are the same days' local midnights here, so the event is on its own day.
                    begin = localMidnight(begin);
                    end = localMidnight(end);
                }
                if (end <= from || begin > to) {
                    continue;
                }
                events.add(new GlanceEvent(cursor.getLong(0), cursor.getString(1), begin, end, eventAllDay));
            }
        } finally {
            cursor.close();
        }
        // Taken to local midnights, all-day events may start before timed ones listed earlier.
        events.sort((a, b) -> Long.compare(a.timing.beginMillis, b.timing.beginMillis));
        // The first max in that order, not in the provider's (where such an all-day event may take a timed one's place).
        return events.size() > max ? new ArrayList<>(events.subList(0, max)) : events;
    }

    /** The local midnight of the day whose UTC midnight is utcMidnight (ms). */
    private static long localMidnight(long utcMidnight) {
        // At the offset of that local midnight, not of the UTC one: the clocks may change between them (at 2:00 east of UTC).
        long guess = utcMidnight - TimeZone.getDefault().getOffset(utcMidnight);
        long midnight = utcMidnight - TimeZone.getDefault().getOffset(guess);
        // No such midnight where the clocks go forward at 0:00 (that instant is still the day before's): the day begins at the change.
        return midnight + TimeZone.getDefault().getOffset(midnight) < utcMidnight ? utcMidnight - TimeZone.getDefault().getOffset(midnight) : midnight;
    }
}
