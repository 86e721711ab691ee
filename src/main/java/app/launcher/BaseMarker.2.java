package app.launcher;

/**
 * Adds no members to MarkerBase.
 */
public interface BaseMarker extends MarkerBase {
}
