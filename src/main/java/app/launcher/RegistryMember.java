package app.launcher;

/**
 * A type whose objects are written by the registry's encoders.
 */
public interface RegistryMember {
}
