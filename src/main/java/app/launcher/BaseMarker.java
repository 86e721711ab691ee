package app.launcher;

/**
 * Empty base with no members of its own.
 */
public abstract class BaseMarker {
}
