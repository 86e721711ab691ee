package app.launcher;

/**
 * Empty base with no members of its own.
 * Adds no members to MarkerBase.
 */
public abstract class BaseMarker implements MarkerBase {
}
