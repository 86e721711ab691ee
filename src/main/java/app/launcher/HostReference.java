package app.launcher;

/**
 * Supplies a value on each call.
 */
public interface HostReference {
    Object get();
}
