package app.launcher;

/**
 * Marks an object that can be registered to hear about changes; the registering code holds it
 * under this type.
 */
public interface Listener {
}
