package app.launcher;

/**
 * The scheduler provider as the app's Koin definitions resolve it and hand it on (Application2, DefinitionFactory).
 */
public interface SchedulerProvider {
}
