package app.launcher;

/** One calendar of the device's calendar provider, as the calendar filter lists it. */
public final class CalendarEntry {
    public final int color;
    public final long calendarId;
    public final String displayName;
    public final String accountName;

    public CalendarEntry(int color, long calendarId, String displayName, String accountName) {
        this.color = color;
        this.calendarId = calendarId;
        this.displayName = displayName;
        this.accountName = accountName;
    }
}
