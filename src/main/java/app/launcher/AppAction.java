package app.launcher;

/**
 * An action the app can run for an item.
 */
public interface AppAction {
}
