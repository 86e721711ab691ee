package app.launcher;

/**
 * The time store as the app's Koin definitions resolve it and hand it on (DefinitionFactory, PrefsStore).
 */
public interface TimeStore {
}
