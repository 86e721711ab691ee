package app.launcher;

/**
 * The app action provider as the app's Koin definitions resolve it and hand it on (Application2, DefinitionFactory).
 */
public interface AppActionProvider {
}
