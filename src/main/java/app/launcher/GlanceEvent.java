package app.launcher;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.Objects;

import dralalio.launcher.R;
import org.koin.java.KoinJavaComponent;

/**
 * The next calendar event the clock line shows: its id, its title (content) and when it runs
 * (timing).
 */
public final class GlanceEvent {
    public final long eventId;
    public final Content content;
    public final Timing timing;
    /** When it was read (ms): each reading is another value, so the clock line tells its start anew ("in 5 minutes", "now"). */
    public final long readAt = System.currentTimeMillis();

    public GlanceEvent(long eventId, CharSequence title, long beginMillis, long endMillis, boolean allDay) {
        this.eventId = eventId;
        this.content = new Content(title);
        this.timing = new Timing(beginMillis, endMillis, allDay);
    }

    /** When the event starts, relative to now ("in 15 minutes"); "now" for a running event. */
    public final CharSequence describeTime(long now) {
        if (now >= this.timing.beginMillis) {
            return ((Context) KoinJavaComponent.get(Context.class)).getString(R.string.now_string_shortest);
        }
        // Counted from the minute the clock shows: the platform rounds the minutes down, so from a moment past 10:00 an
        // event at 10:15 would read "in 14 minutes" (and one at 10:01, "in 0 minutes").
        return DateUtils.getRelativeTimeSpanString(this.timing.beginMillis, now - now % DateUtils.MINUTE_IN_MILLIS, DateUtils.MINUTE_IN_MILLIS);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof GlanceEvent)) {
            return false;
        }
        GlanceEvent event = (GlanceEvent) other;
        return this.eventId == event.eventId && this.content.equals(event.content) && this.timing.equals(event.timing) && this.readAt == event.readAt;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.eventId, this.content, this.timing);
    }

    public static final class Content {
        public final CharSequence title;

        public Content(CharSequence title) {
            this.title = title;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Content && Objects.equals(String.valueOf(this.title), String.valueOf(((Content) other).title));
        }

        @Override
        public int hashCode() {
            return String.valueOf(this.title).hashCode();
        }
    }

    public static final class Timing {
        public final long beginMillis;
        public final long endMillis;
        public final boolean allDay;

        public Timing(long beginMillis, long endMillis, boolean allDay) {
            this.beginMillis = beginMillis;
            this.endMillis = endMillis;
            this.allDay = allDay;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof Timing)) {
                return false;
            }
            Timing timing = (Timing) other;
            return this.beginMillis == timing.beginMillis && this.endMillis == timing.endMillis && this.allDay == timing.allDay;
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.beginMillis, this.endMillis, this.allDay);
        }
    }
}
