package app.launcher;

/** The companion object of AppDatabaseProvider; it holds no members of its own. */
public final class AppDatabaseCompanion {
}
