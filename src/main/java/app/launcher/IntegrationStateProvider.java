package app.launcher;

/**
 * State of an outside integration (such as the Sesame bridge) as the Koin modules hand it on;
 * callers reach its state through the implementing class.
 */
public interface IntegrationStateProvider {
}
