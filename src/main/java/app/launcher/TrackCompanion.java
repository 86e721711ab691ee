package app.launcher;

/**
 * Track's companion: the stored app row has no shared state of its own.
 */
public final class TrackCompanion {
}
