package app.launcher;

/**
 * The provider key as the app's Koin definitions resolve it and hand it on (ComponentFactory2, ReminderScheduler).
 */
public interface ProviderKey {
}
