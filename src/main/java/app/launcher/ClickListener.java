package app.launcher;

import android.view.View;

/**
 * Taps on an at-a-glance card's parts; kind 1 is the clock, which opens the alarms through the
 * clock widget the card was last bound with.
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
        if (this.kind == 1 && widget != null) {
            ((CalendarWidget) widget).openAlarms(view);
        }
    }
}
