package app.launcher;

/**
 * The set of tags a request may carry as its payload.
 */
public final class TagSet {
}
