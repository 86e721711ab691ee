package app.launcher;

/**
 * The type the purchase handler is also bound under (ActionRouter kind 18); the pro presenter holds it.
 */
public interface ImportAction {
}
