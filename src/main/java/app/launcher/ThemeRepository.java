package app.launcher;

/**
 * The theme repository as the app's Koin definitions resolve it and hand it on (DataFeed, DefinitionFactory).
 */
public interface ThemeRepository {
}
