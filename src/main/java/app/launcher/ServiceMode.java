package app.launcher;

/**
 * How a configured service is run.
 */
public final class ServiceMode {
}
