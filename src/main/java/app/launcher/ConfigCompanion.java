package app.launcher;

/** The companion object of ConfigHolder2 and AnyconsStyleConfig; it holds no members of its own. */
public final class ConfigCompanion {
}
