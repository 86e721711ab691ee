package app.launcher;

/**
 * The gesture settings the gesture handler is built with; it only holds them.
 */
public interface GestureSettings {
}
