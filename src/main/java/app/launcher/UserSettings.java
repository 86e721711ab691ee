package app.launcher;

/**
 * Marker interface with no members, so implementers add nothing.
 */
public interface UserSettings { }
