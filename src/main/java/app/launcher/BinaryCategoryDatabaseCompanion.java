package app.launcher;

/** The companion object of BinaryCategoryDatabase; it holds no members of its own. */
public final class BinaryCategoryDatabaseCompanion {
}
