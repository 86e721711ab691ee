package app.launcher;

/**
 * The kind of a changelog entry's video (VideoKind, which extends this): a video the sheet links
 * to rather than plays, so the video sheet shows its picture with the given badge.
 */
public abstract class PriceInfo {
}
