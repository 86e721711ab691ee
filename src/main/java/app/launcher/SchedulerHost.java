package app.launcher;

/**
 * The role under which the launcher binds its scheduler host for the screens and menus that take it.
 */
public interface SchedulerHost {
}
