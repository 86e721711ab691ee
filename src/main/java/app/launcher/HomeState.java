package app.launcher;

/**
 * The home state as the app's Koin definitions resolve it and hand it on (AppsViewModel, DefinitionFactory).
 */
public interface HomeState {
}
