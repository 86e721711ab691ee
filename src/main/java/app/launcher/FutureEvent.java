package app.launcher;

import java.util.Objects;

import dralalio.launcher.R;

/**
 * A coming calendar event as a row of the agenda: the event, when it starts ({@link #timeMillis},
 * its place in the agenda's time order) and the now its start is told relative to.
 */
public final class FutureEvent extends ListItem2 {
    public final GlanceEvent event;
    public final long timeMillis;
    public final long nowMillis;

    public FutureEvent(GlanceEvent event, long nowMillis) {
        super(Math.max(event.timing.beginMillis, nowMillis), 1);
        this.event = event;
        this.timeMillis = this.id;
        this.nowMillis = nowMillis;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.calendar_tile_event;
    }

    @Override
    public boolean isSameItem(Object other) {
        return other instanceof FutureEvent && ((FutureEvent) other).event.eventId == this.event.eventId;
    }

    @Override
    public boolean isSameContent(Object other) {
        return other instanceof FutureEvent && ((FutureEvent) other).event.equals(this.event)
                && ((FutureEvent) other).nowMillis == this.nowMillis;
    }

    @Override
    public boolean equals(Object other) {
        return isSameContent(other);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.event, this.nowMillis);
    }
}
