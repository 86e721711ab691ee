package app.launcher;

/**
 * Default values of the samples of a fragment of media data.
 */
public final class BundleMetadata {
}
