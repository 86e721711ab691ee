package app.launcher;

/**
 * Told when one entry of the home list changed and when an app target saw a new event (an open,
 * a notification) that the list should reflect.
 */
public interface ListChangeListener {
    void onItemChanged(int position, NotificationItem item);

    void enqueueEvent(AppTarget target, EventInfo eventInfo, boolean changed);
}
