package app.launcher;

/**
 * One launch of a launcher item, a row of the Oc table: when it was launched (with the time zone
 * offset of that moment), which item, its flags and how long it stayed open.
 */
public final class LaunchRow {
    public final long timestamp;
    public final ItemKey key;
    public final int flags;
    public final int timeZoneOffset;
    public final long duration;

    public LaunchRow(long timestamp, ItemKey key, int flags, int timeZoneOffset, long duration) {
        this.timestamp = timestamp;
        this.key = key;
        this.flags = flags;
        this.timeZoneOffset = timeZoneOffset;
        this.duration = duration;
    }
}
