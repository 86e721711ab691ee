package app.launcher;

import android.view.View;

/**
 * Taps on an at-a-glance card's parts, handed to the clock widget the card was last bound with:
 * kind 1 is the clock, which opens the alarms; the others (0 beside the clock, 2 the event info)
 * open the calendar.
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
            ((CalendarWidget) widget).openScreen();
        }
    }
}
