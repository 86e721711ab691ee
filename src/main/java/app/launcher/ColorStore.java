package app.launcher;

/**
 * The color store as the app's Koin definitions resolve it and hand it on (DefinitionFactory, PrefsStore).
 */
public interface ColorStore {
}
