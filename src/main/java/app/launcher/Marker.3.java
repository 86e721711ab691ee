package app.launcher;

/**
 * Declares no methods.
 */
public interface Marker {
}
