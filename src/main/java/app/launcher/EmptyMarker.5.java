package app.launcher;

/**
 * Type without members; its only use is as a marker.
 */
public final class EmptyMarker {}
