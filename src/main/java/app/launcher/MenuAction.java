package app.launcher;

/**
 * A custom action of a menu item, handed to menu listeners beside plain item selections.
 */
public final class MenuAction {
}
