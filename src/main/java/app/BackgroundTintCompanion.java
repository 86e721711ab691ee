package app;

/** The companion object of BackgroundTintView; it holds no members of its own. */
public final class BackgroundTintCompanion {
}
