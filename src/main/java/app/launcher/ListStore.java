package app.launcher;

/**
 * The role under which the launcher binds its list store for the screens and menus that take it.
 */
public interface ListStore {
}
