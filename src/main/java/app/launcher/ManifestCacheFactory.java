package app.launcher;

/** The companion object of ManifestCache; it holds no members of its own. */
public final class ManifestCacheFactory {
}
