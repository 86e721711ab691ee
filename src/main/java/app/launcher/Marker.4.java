package app.launcher;

/**
 * Declares no members. It only tags the types that implement it.
 */
public interface Marker {}
