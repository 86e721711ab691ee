package app.launcher;

/**
 * One row of the Activity table: an event of the given type (8 is a usage breaker event) that
 * started at startTime and lasted duration ms, with the time zone offset it was recorded in.
 */
public final class EventEntity {
    public final int type;
    public final int timeZoneOffset;
    public final int flags;
    public final long duration;
    public final long startTime;

    public EventEntity(int type, int timeZoneOffset, int flags, long duration, long startTime) {
        this.type = type;
        this.timeZoneOffset = timeZoneOffset;
        this.flags = flags;
        this.duration = duration;
        this.startTime = startTime;
    }
}
