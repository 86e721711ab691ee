package app.launcher;

import java.time.LocalDate;
import java.util.ArrayList;

/**
 * The current day as the calendar parts follow it: moved on by the clock's day change, telling
 * its listeners (Action.perform) each time.
 */
public final class DateStateStore implements Action {
    public final AppConfigProvider clock;
    public final CallbackList listeners = new CallbackList();
    public LocalDate date;

    public DateStateStore(AppConfigProvider clock) {
        this.clock = clock;
        this.date = clock.now.toLocalDate();
        clock.broadcaster.addListener(this);
    }

    @Override
    public void perform() {
        this.date = this.clock.now.toLocalDate();
        ArrayList items = this.listeners.items;
        for (int i = items.size() - 1; i >= 0; i--) {
            ((Action) items.get(i)).perform();
        }
    }
}
