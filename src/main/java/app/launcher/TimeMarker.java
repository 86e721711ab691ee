package app.launcher;

/**
 * A row's place in the agenda's time order: the time it is listed at, in ms (Long.MAX_VALUE: after
 * every event).
 */
public final class TimeMarker {
    public final long millis;

    public TimeMarker(long millis) {
        this.millis = millis;
    }
}
