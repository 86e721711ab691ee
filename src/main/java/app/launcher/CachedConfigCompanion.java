package app.launcher;

/** The companion object of CachedConfig; it holds no members of its own. */
public final class CachedConfigCompanion {
}
