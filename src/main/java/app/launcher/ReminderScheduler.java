package app.launcher;

/**
 * Built only by the app's Koin definitions (ComponentFactory2 case 24): keeps the dependencies they
 * resolve for it.
 */
public final class ReminderScheduler {
    public final ProviderKey providerKey;
    public final ReminderFlow reminderFlow;

    public ReminderScheduler(ProviderKey providerKey, ReminderFlow reminderFlow) {
        this.providerKey = providerKey;
        this.reminderFlow = reminderFlow;
    }
}
