package app.launcher;

/**
 * The service host as the app's Koin definitions resolve it and hand it on (DefinitionFactory).
 */
public interface ServiceHost {
}
