package app.launcher;

/**
 * The account source as the app's Koin definitions resolve it and hand it on (DefinitionFactory).
 */
public interface AccountSource {
}
