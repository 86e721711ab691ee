package app.launcher;

/**
 * Type with no members, usable only as a marker or token.
 */
public final class EmptyMarker {}
