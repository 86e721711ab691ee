package app.launcher;

/**
 * The role under which the launcher binds its screen provider for the screens and menus that take it.
 */
public interface ScreenProvider {
}
