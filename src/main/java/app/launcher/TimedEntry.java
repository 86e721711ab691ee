package app.launcher;

/**
 * Holds an id with a timestamp and a count; only count can change after construction.
 */
public final class TimedEntry {
    public final Integer id;
    public final long timestamp;
    public int count;

    public TimedEntry(Integer id, long timestamp, int count) {
        this.id = id;
        this.timestamp = timestamp;
        this.count = count;
    }
}
