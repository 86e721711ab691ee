package app.launcher;

/**
 * Marks a class whose loading sets something up (RegistryInitializer creates the registry in its
 * static initializer).
 */
public interface Initializer {
}
