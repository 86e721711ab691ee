package app.launcher;

/**
 * The font store as the app's Koin definitions resolve it and hand it on (DefinitionFactory, PrefsStore).
 */
public interface FontStore {
}
