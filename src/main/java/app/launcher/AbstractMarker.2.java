package app.launcher;

/**
 * Empty abstract type with no members; it serves only as a type.
 */
public abstract class AbstractMarker {
}
