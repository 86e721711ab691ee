package app.launcher;

/**
 * Finds the full extension registry class when it is present at run time; null otherwise, so the
 * empty registry is used.
 */
public final class RegistryFactory {
    public static final Class<?> registryClass = find("com.google.protobuf.ExtensionRegistry");

    private static Class<?> find(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
