package app.launcher;

/** The companion object of LauncherActions; it holds no members of its own. */
public final class ActionsCompanion {
}
