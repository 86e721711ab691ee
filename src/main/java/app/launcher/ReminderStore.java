package app.launcher;

/**
 * The reminder store as the app's Koin definitions resolve it and hand it on (Application2, DefinitionFactory).
 */
public interface ReminderStore {
}
