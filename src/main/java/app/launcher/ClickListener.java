package app.launcher;

import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;

/**
 * Taps on an at-a-glance card's parts, handed to the clock widget the card was last bound with:
 * kind 1 is the clock, which opens the alarms; the others (0 beside the clock, 2 the event info)
 * open the calendar: its agenda dialog (CalendarWidget.loadCalendarEvents), or the calendar app at
 * today when the calendar is set to open directly (CALENDAR_OPEN_DIRECTLY).
 */
public final class ClickListener implements View.OnClickListener {
    public final CardViewHolder target;
    public final int kind;

    public ClickListener(CardViewHolder target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ClockState widget = this.target.widget;
        if (widget == null) {
            return;
        }
        if (this.kind == 1) {
            ((CalendarWidget) widget).openAlarms(view);
        } else {
            CalendarWidget calendar = (CalendarWidget) widget;
            if (calendar.openCalendarDirectly) {
                Uri.Builder today = CalendarContract.CONTENT_URI.buildUpon().appendPath("time");
                ContentUris.appendId(today, System.currentTimeMillis());
                AndroidCompat.startActivityOrShowError(new Intent(Intent.ACTION_VIEW).setData(today.build()), view.getContext(), view);
            } else {
                calendar.loadCalendarEvents();
            }
        }
    }
}
