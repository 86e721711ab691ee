package app.launcher;

/**
 * The layout store as the app's Koin definitions resolve it and hand it on (DefinitionFactory, PrefsStore).
 */
public interface LayoutStore {
}
