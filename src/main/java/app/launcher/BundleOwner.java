package app.launcher;

/**
 * The encryption box a fragment of media data refers to.
 */
public final class BundleOwner {
}
