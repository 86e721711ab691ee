package launcher;

/**
 * A weather period as the agenda's weather strip (CalendarDialogAdapter) reads it, under the names
 * that adapter gives it: its start and end in ms, whether precipitation is ongoing in it, its
 * temperature (eventType), its chance of precipitation, 0..1 (title), and its condition's icon
 * (calendarId). PrecipitationPeriod is one.
 */
public abstract class CalendarEntry {
    public final long startMillis;
    public final long endMillis;
    public final boolean ongoing;
    public final float eventType;
    public final float title;
    public final int calendarId;

    protected CalendarEntry(long startMillis, long endMillis, boolean ongoing, float eventType, float title, int calendarId) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.ongoing = ongoing;
        this.eventType = eventType;
        this.title = title;
        this.calendarId = calendarId;
    }
}
