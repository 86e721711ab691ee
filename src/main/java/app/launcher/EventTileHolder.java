package app.launcher;

import android.content.ContentUris;
import android.content.Intent;
import android.provider.CalendarContract;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * A row of the agenda that tells of its time: kind 0 an event (its start time, title and when it
 * starts relative to now; a tap opens it in the calendar app), kind 1 a day's heading.
 */
public final class EventTileHolder extends TileViewHolder {
    public final BaseTileAdapter adapter;
    public final TextView timeText;
    public final TextView contentText;
    public FutureEvent event;

    public EventTileHolder(BaseTileAdapter adapter, View view, int kind) {
        super(view, kind);
        this.adapter = adapter;
        this.timeText = (TextView) view.findViewById(R.id.time_text);
        this.contentText = (TextView) view.findViewById(R.id.content_text_view);
        if (kind == 0) {
            view.setOnClickListener(this::openEvent);
        }
    }

    @Override
    public void bind(ListItem2 item) {
        if (this.kind == 1) {
            this.textView.setText(((DayPointItem) item).label(this.adapter.getContext()));
            return;
        }
        FutureEvent row = (FutureEvent) item;
        this.event = row;
        GlanceEvent.Timing timing = row.event.timing;
        this.timeText.setText(timing.allDay ? "" : DateUtils.formatDateTime(this.adapter.getContext(), timing.beginMillis, DateUtils.FORMAT_SHOW_TIME));
        CharSequence title = row.event.content.title;
        this.textView.setText(title != null ? title : "");
        this.contentText.setText(row.event.describeTime(row.nowMillis));
    }

    private void openEvent(View view) {
        FutureEvent row = this.event;
        if (row != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW).setData(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, row.event.eventId));
            // The tapped occurrence (of a repeating event too) at its times; an all-day one's as the provider gives them (UTC midnights).
            GlanceEvent.Timing timing = row.event.timing;
            long begin = timing.allDay ? utcMidnight(timing.beginMillis) : timing.beginMillis;
            long end = timing.allDay ? utcMidnight(timing.endMillis) : timing.endMillis;
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, begin).putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end);
            AndroidCompat.startActivityOrShowError(intent, this.adapter.getContext(), view);
        }
    }

    /**
     * The UTC midnight of the local day that begins at dayStart, as the provider dates all-day events: by that day's date,
     * not its offset, which the clocks may change (where they go forward at 0:00 the day begins at 1:00, an hour later).
     */
    private static long utcMidnight(long dayStart) {
        java.util.Calendar day = new java.util.GregorianCalendar();
        day.setTimeInMillis(dayStart);
        java.util.Calendar utc = new java.util.GregorianCalendar(java.util.TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        return utc.getTimeInMillis();
    }
}
