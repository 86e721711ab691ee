package app.launcher;

/**
 * A deferred lookup of one service: each resolve call fetches the service anew from its container
 * (ServiceLocator3 picks the type by index).
 */
public interface ServiceResolver {
    Object resolve();
}
