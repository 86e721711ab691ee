package app.launcher;

/**
 * Payload of an alert context: the event an entry stands for and the provider that raised it.
 */
public final class EventSpec {
    public final LauncherEvent event;
    public final BatchNotificationProvider provider;

    public EventSpec(LauncherEvent event, BatchNotificationProvider provider) {
        this.event = event;
        this.provider = provider;
    }

    @Override
    public final String toString() {
        return "EventSpec(event=" + this.event + ", provider=" + this.provider + ")";
    }
}
