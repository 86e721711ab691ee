package app.launcher;

/**
 * The role under which the launcher binds its theme host for the screens and menus that take it.
 */
public interface ThemeHost {
}
