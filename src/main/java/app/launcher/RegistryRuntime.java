package app.launcher;

/**
 * The runtime the extension registry is used in; touching it loads the registry classes in order.
 */
public final class RegistryRuntime {
    public static final RegistryRuntime instance = new RegistryRuntime();
}
